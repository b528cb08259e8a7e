/*
 * Builds and sends a multipart email over authenticated SMTP on SSL. from163 sets up a JavaMail
 * session whose authenticator returns the given username and auth string, and wraps an empty
 * MimeMessage in a SendObject. The caller then chains setReceiver, setMessage and any
 * addAttachment calls, and finishes with sendEmail. Body parts collect in one "mixed" multipart in
 * call order, and that multipart is put on the message only inside sendEmail.
 */
package com.talmerel.home.utils;

import java.io.File;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class EmailUtils {

    /**
     * The username is both the SMTP login and, later, the From address, and auth is returned as
     * the password whenever the session asks for credentials. The SSL socket factory on port 465
     * with fallback set to false means the connection is made over SSL only, with no retry on a
     * plain socket.
     */
    public static SendObject from163(String username, String auth) {
        Properties props = new Properties();
        props.put("mail.smtp.auth", true);
        props.put("mail.transport.protocol", "smtp");
        props.put("mail.smtp.host", "smtp.163.com");
        props.setProperty("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
        props.setProperty("mail.smtp.socketFactory.fallback", "false");
        props.setProperty("mail.smtp.socketFactory.port", "465");
        props.put("mail.smtp.username", username);
        Session session = Session.getInstance(props, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(username, auth);
            }
        });
        MimeMessage message = new MimeMessage(session);
        return new SendObject(username, message);
    }

    /**
     * 邮件发送对象
     */
    public static class SendObject {

        private final MimeMessage message;
        private final String from;
        /**
         * Shared by setMessage and addAttachment, and each call appends to it, so calling
         * setMessage twice adds two text parts.
         */
        private final MimeMultipart multipart;

        public SendObject(String from, MimeMessage message) {
            this.message = message;
            this.from = from;
            this.multipart = new MimeMultipart("mixed");
        }

        /**
         * InternetAddress throws on a malformed address before any recipient is set. setRecipients
         * replaces any earlier TO list rather than adding to it.
         */
        public SendObject setReceiver(String[] emails) throws MessagingException {
            InternetAddress[] emailArr = new InternetAddress[emails.length];
            for (int i = 0; i < emails.length; i++) {
                emailArr[i] = new InternetAddress(emails[i]);
            }
            message.setRecipients(Message.RecipientType.TO, emailArr);
            return this;
        }

        /**
         * From comes from the username given to from163. The body is declared as HTML in the gbk
         * charset.
         */
        public SendObject setMessage(String title, String content) throws MessagingException {
            message.setFrom(new InternetAddress(from));
            message.setSubject(title);
            MimeBodyPart textBody = new MimeBodyPart();
            textBody.setContent(content, "text/html;charset=gbk");
            multipart.addBodyPart(textBody);
            return this;
        }

        public SendObject addAttachment(String filePath) throws MessagingException {
            FileDataSource ds = new FileDataSource(new File(filePath));
            DataHandler dh = new DataHandler(ds);
            MimeBodyPart bp = new MimeBodyPart();
            bp.setDataHandler(dh);
            // The name the recipient sees is the file's last path segment, as returned by
            // FileDataSource.getName.
            bp.setFileName(ds.getName());
            multipart.addBodyPart(bp);
            return this;
        }

        /**
         * The multipart is set as the content before saveChanges, so the headers that saveChanges
         * updates reflect every part added so far. Transport.send then uses the session's SMTP
         * settings and authenticator.
         */
        public void sendEmail() throws MessagingException {
            message.setSentDate(new Date());
            message.setContent(multipart);
            message.saveChanges();
            Transport.send(message);
        }
    }
}
