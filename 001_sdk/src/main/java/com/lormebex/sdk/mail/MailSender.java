/*
 * Builds and sends UTF-8 plain-text mail through JavaMail from one shared instance. The
 * constructor reads the classpath settings once, and each send looks them up again, so a system
 * property changed after startup applies to the next mail.
 */
package com.lormebex.sdk.mail;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends plain-text mail over SMTP; host, port and sender come from sdk.properties (mail.smtp.host,
 * mail.smtp.port, mail.from), each overridden by a system property of the same name.
 */
public class MailSender {

	private static final MailSender simpleMailSender = new MailSender();

	private final Properties settings = new Properties();

	private MailSender() {
		// A missing sdk.properties leaves the settings empty instead of failing construction.
		InputStream in = MailSender.class.getClassLoader().getResourceAsStream("sdk.properties");
		try {
			if (in != null) {
				settings.load(in);
				in.close();
			}
		} catch (IOException e) {
			// The instance is built in a static initializer, so this exception makes the class
			// itself fail to initialize.
			throw new IllegalStateException("sdk.properties can't be read", e);
		}
	}

	public static MailSender getSimpleMailSender() {
		return simpleMailSender;
	}

	public void send(List<String> to, String subject, String content) throws MessagingException {
		Properties props = new Properties();
		props.put("mail.smtp.host", setting("mail.smtp.host"));
		props.put("mail.smtp.port", setting("mail.smtp.port"));
		MimeMessage message = new MimeMessage(Session.getInstance(props));
		message.setFrom(new InternetAddress(setting("mail.from")));
		for (String address : to) {
			message.addRecipient(Message.RecipientType.TO, new InternetAddress(address));
		}
		message.setSubject(subject, "UTF-8");
		message.setText(content, "UTF-8");
		Transport.send(message);
	}

	private String setting(String key) {
		// The system property wins. If it is absent the file value is used, and if neither has the
		// key the result is null.
		return System.getProperty(key, settings.getProperty(key));
	}
}
