/*
 * Sends any object through the injected JmsTemplate, which converts it with its message converter
 * and sends it to the template's default destination.
 */
package com.lormebex.sdk.activemq;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.core.JmsTemplate;

public class MessageSender {
	private static Log log = LogFactory.getLog(MessageSender.class);
	@Autowired
	private JmsTemplate jmsTemplate;
	
	public void sendMessage(Object message) {
		log.info("send message to mq:"+String.valueOf(message));
	    jmsTemplate.convertAndSend(message);
	}
}
