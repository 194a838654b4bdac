/*
 * Lets non-Spring code look up beans by name. The container calls setApplicationContext on a
 * ServiceUtil bean, which stores the context in a static field. getBean reads that field, so it
 * only works after that call has happened.
 */
package com.lormebex.sdk.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class ServiceUtil implements ApplicationContextAware{

	private static ServiceUtil instance = null;
	
	/**
	 * The instance created here is not involved in bean lookup, because getBean only uses the
	 * static field.
	 */
	public static ServiceUtil getInstance(){
		if(instance == null){
			synchronized (ServiceUtil.class) {
				if(instance == null){
					instance = new ServiceUtil();
				}
			}
		}
		return instance;
	}
	
	private static ApplicationContext applicationContext;

	public static Object getBean(String beanName) {
		return applicationContext.getBean(beanName);
	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		ServiceUtil.applicationContext = applicationContext;
	}
}
