/*
 * Stand-in for ksoap2 (not served by any registry here): only the members the app calls, written
 * from ServicesClient / ServicesClient4Update. Writes bodyOut as a SOAP 1.1 request and reads the
 * reply with the JDK's XML parser. dotNet = true puts the arguments in the operation's
 * namespace, false leaves them unqualified.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {

	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	/** 请求报文（UTF-8） */
	public byte[] createRequestData() {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<v:Envelope xmlns:v=\"").append(ENV).append("\"><v:Header/><v:Body>");
		SoapObject op = (SoapObject) bodyOut;
		if (dotNet) {
			sb.append('<').append(op.name).append(" xmlns=\"").append(esc(op.namespace)).append("\">");
			writeChildren(sb, op);
			sb.append("</").append(op.name).append('>');
		} else {
			sb.append("<n0:").append(op.name).append(" xmlns:n0=\"").append(esc(op.namespace)).append("\">");
			writeChildren(sb, op);
			sb.append("</n0:").append(op.name).append('>');
		}
		sb.append("</v:Body></v:Envelope>");
		return sb.toString().getBytes(StandardCharsets.UTF_8);
	}

	private static void writeChildren(StringBuilder sb, SoapObject o) {
		for (int i = 0; i < o.names.size(); i++) {
			String n = o.names.get(i);
			Object v = o.values.get(i);
			sb.append('<').append(n).append('>');
			if (v instanceof SoapObject) {
				writeChildren(sb, (SoapObject) v);
			} else if (v != null) {
				sb.append(esc(v.toString()));
			}
			sb.append("</").append(n).append('>');
		}
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/**
	 * 解析应答：Body 的第一个元素成为 bodyIn。SOAP Fault 或无法解析时 bodyIn 为 null 并抛出 IOException。
	 */
	public void parseBody(InputStream in) throws IOException {
		bodyIn = null;
		Element body = null;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			Element env = f.newDocumentBuilder().parse(in).getDocumentElement();
			for (Node n = env.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element && "Body".equals(n.getLocalName())) {
					body = (Element) n;
				}
			}
		} catch (Exception e) {
			throw new IOException("无法解析的 SOAP 应答: " + e, e);
		}
		Element first = body == null ? null : firstElement(body);
		if (first == null) {
			throw new IOException("SOAP 应答中没有 Body 内容");
		}
		if ("Fault".equals(first.getLocalName()) && ENV.equals(first.getNamespaceURI())) {
			throw new IOException("SOAP Fault: " + first.getTextContent().trim());
		}
		bodyIn = toSoapObject(first);
	}

	private static Element firstElement(Node parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}

	private static SoapObject toSoapObject(Element e) {
		SoapObject o = new SoapObject(e.getNamespaceURI(), e.getLocalName());
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				Element c = (Element) n;
				o.addProperty(c.getLocalName(), firstElement(c) == null ? c.getTextContent() : toSoapObject(c));
			}
		}
		return o;
	}
}
