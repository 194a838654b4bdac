/*
 * Listens for queue messages whose text is an order id and hands the parsed long to
 * CallBackHelper.getInstance().callback, which delivers it asynchronously. Non-text messages are
 * ignored. A text message that is not ActiveMQ's type, or text that does not parse as a long,
 * raises a JMSException, which the outer catch prints, so onMessage never throws.
 */
package com.lormebex.sdk.activemq;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

import org.apache.activemq.command.ActiveMQTextMessage;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MessageReceiver implements MessageListener {
	private static transient Log log = LogFactory.getLog(MessageReceiver.class);
	public void onMessage(Message message) {
		try{
		log.info("MessageReceiver:" +String.valueOf(message));
		if (message instanceof TextMessage) {
			TextMessage oMsg = (TextMessage) message;
			if (oMsg instanceof ActiveMQTextMessage) {
				ActiveMQTextMessage aMsg = (ActiveMQTextMessage) oMsg;
				try {
					
					String value = aMsg.getText();
					CallBackHelper.getInstance().callback(Long.parseLong(value));
				} catch (Exception e) {
					log.error("Message:["+message+"] is not a instance of User.");
					throw new JMSException("Message:["+message+"] is not a instance of User.");
				}
			} else {
				log.error("Message:["+message+"] is not " +
				"a instance of ActiveMQObjectMessage[User].");
				throw new JMSException("Message:["+message+"] is not " +
				"a instance of ActiveMQObjectMessage[User].");
			}
		}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
