package com.lormebex.sdk;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the server: loads applicationContext.xml and keeps running until the process is stopped.
 */
public class ServerMain {

	public static void main(String[] args) throws InterruptedException {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
		context.registerShutdownHook();
		Thread.currentThread().join();
	}
}
