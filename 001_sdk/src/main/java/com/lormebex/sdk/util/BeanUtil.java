/*
 * Looks up beans in the root Spring web application context bound to a servlet context, with an
 * overload that reaches that context from a request through its session.
 */
package com.lormebex.sdk.util;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.springframework.context.support.ApplicationObjectSupport;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class BeanUtil extends ApplicationObjectSupport {
	public static Object getBean(HttpServletRequest request, String beanName) {
		// request.getSession() creates a session when the request has none, so this lookup can
		// start one.
		return getBean(request.getSession().getServletContext(), beanName);
	}

	public static Object getBean(ServletContext sc, String beanName) {
		WebApplicationContext wac = getContext(sc);
		return wac.getBean(beanName);
	}

	public static WebApplicationContext getContext(ServletContext sc) {
		WebApplicationContext wac = WebApplicationContextUtils.getRequiredWebApplicationContext(sc);
		if(null == wac){
			wac =  WebApplicationContextUtils.getRequiredWebApplicationContext(sc);
		}
		return wac;
	}

	/**
	 * Prints a fixed string, then the same string after a round trip through the platform default
	 * charset.
	 */
	public static void main(String[] args) {
		String text = "ddd";
		System.out.println(text);
		System.out.println(new String(text.getBytes()));
	}

}
