/*
 * Builds MD5 hex digests used as request signatures and user tokens, and URL-encodes values. The
 * instance sig gathers a servlet request's parameters, skips the one named by TOKEN_PARAM, sorts
 * the name=value pairs and hashes their join. The static sig hashes a list in the order the caller
 * gives it.
 */
package com.lormebex.sdk.util;

import com.google.common.base.Joiner;
import com.google.common.collect.Sets;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.List;
import java.util.SortedSet;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.DigestUtils;
import org.springframework.web.util.UriUtils;

public class SignatureUtil {

    public static final String seed = "U2FsdGVkX19tPz8IzQbB3+C1NLrrhkXwl3NZej9Q+nYs3opmk9a16g==";

    final static Logger logger = LoggerFactory.getLogger(SignatureUtil.class);

    public String TOKEN_PARAM = "sig";

    /**
     * The list is not sorted, so callers fix the order themselves; for example, [a, b] with "&"
     * hashes "a&b".
     */
    public static String sig(List<String> allParams, String separator) {
        return DigestUtils.md5DigestAsHex(Joiner.on(separator).join(allParams).getBytes());
    }


    /**
     * MD5 over the sorted, url-decoded "name=value" pairs of the request joined by "&",
     * leaving out the signature parameter itself.
     */
    @SuppressWarnings("unchecked")
    public String sig(HttpServletRequest request) {
        Enumeration<String> names = request.getParameterNames();

        // The tree set sorts the pairs, so the digest does not depend on request order, and
        // identical pairs count once.
        SortedSet<String> allParams = Sets.newTreeSet();
        while (names.hasMoreElements()) {
            String name = names.nextElement();

            // The signature parameter is skipped so the digest never covers itself.
            if (name.equals(TOKEN_PARAM))
                continue;

            try {
                // getParameter yields only the first value of a repeated parameter.
                allParams.add(name + "=" + UriUtils.decode(request.getParameter(name), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Sorted pairs b=2 and a=1 hash as "a=1&b=2".
        return DigestUtils.md5DigestAsHex(Joiner.on("&").join(allParams).getBytes());
    }

    public static String md5(String md5String) {
        return DigestUtils.md5DigestAsHex(md5String.getBytes());
    }

    public static String encGbk(String param) {
        return enc(param, "gb18030");
    }

    public static String encUtf8(String param) {
        return enc(param, "utf-8");
    }

    /**
     * On any failure the value is logged and returned unencoded.
     */
    private static String enc(String param, String encoding) {
        try {
            return URLEncoder.encode(param, encoding);
        } catch (Exception e) {
            logger.error("should not error. (encode):" + param, e);
            return param;
        }
    }

    /**
     * The token depends only on uid and the fixed suffix, so one uid always maps to the same
     * token.
     */
    public static String getUserToken(long uid){
        String key = uid + "|YOUR_USER_TOKEN_KEY";
        return org.apache.commons.codec.digest.DigestUtils.md5Hex(key);
    }


    public static void main(String[] args) {
        String s="29502amount=1.00callbackInfo=callba";

        System.out.println(DigestUtils.md5DigestAsHex(s.getBytes()));
    }
}
