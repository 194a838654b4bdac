package com.lormebex.sdk.standin;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * Stand-in for what the server (001) calls over HTTP besides the platform: a game server's order
 * callback URL ({@value #GAME_CALLBACK}, answers {@code success} to any request; the stand-in records
 * what was posted) and Amazon S3's bucket service (path-style requests: {@code PUT /<bucket>} or {@code PUT /<bucket>/} creates a
 * bucket, {@code GET /} lists them as S3's ListAllMyBucketsResult XML), which {@code AmazonS3Util}
 * reaches through jets3t and a {@code jets3t.properties} that points at this server.
 */
public final class ServerRoutes {

    public static final String GAME_CALLBACK = "/game/callback";

    private static final String S3_NS = "http://s3.amazonaws.com/doc/2006-03-01/";

    private ServerRoutes() {
    }

    /** Adds the game callback and the S3 endpoint to the stand-in; each call has its own buckets. */
    public static void register(PlatformStandIn standIn) {
        final Map<String, Date> buckets = new TreeMap<String, Date>();
        standIn.route(GAME_CALLBACK, request -> new PlatformStandIn.Response(200, "text/plain", "success"));
        standIn.route("/", request -> {
            if (!"GET".equals(request.method)) {
                return new PlatformStandIn.Response(405, "text/plain", "method not allowed");
            }
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListAllMyBucketsResult xmlns=\"")
                    .append(S3_NS).append("\"><Owner><ID>standin</ID><DisplayName>standin</DisplayName></Owner><Buckets>");
            synchronized (buckets) {
                for (Map.Entry<String, Date> bucket : buckets.entrySet()) {
                    xml.append("<Bucket><Name>").append(bucket.getKey()).append("</Name><CreationDate>")
                            .append(iso.format(bucket.getValue())).append("</CreationDate></Bucket>");
                }
            }
            return new PlatformStandIn.Response(200, "application/xml", xml.append("</Buckets></ListAllMyBucketsResult>").toString());
        });
        standIn.fallback(request -> {
            String name = request.path.replaceAll("^/|/$", "");
            if (!"PUT".equals(request.method) || name.isEmpty() || name.contains("/")) {
                return null;
            }
            synchronized (buckets) {
                if (!buckets.containsKey(name)) {
                    buckets.put(name, new Date());
                }
            }
            return new PlatformStandIn.Response(200, "text/plain", "");
        });
    }
}
