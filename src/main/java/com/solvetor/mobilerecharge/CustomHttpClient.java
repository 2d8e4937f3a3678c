/*
 * Blocking HTTP helpers built on HttpURLConnection. executeHttpGet first percent-encodes unsafe
 * bytes of the whole URL; executeHttpPost sends form-encoded pairs to the URL as given. Both read
 * the reply through readBody as a UTF-8 string, on the calling thread.
 */
package com.solvetor.mobilerecharge;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class CustomHttpClient {

	public static String executeHttpGet(String url) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(quote(url)).openConnection();
		return readBody(con);
	}

	/** Percent-encodes what a URI can't hold (e.g. the "<Partner>" key), as the platform's client does; escapes stay. */
	private static String quote(String url) throws Exception {
		StringBuilder b = new StringBuilder();
		// Bytes, not chars, are scanned, so each UTF-8 byte of a non-ASCII character is escaped on
		// its own: é becomes %C3%A9. Bytes at or above 0x80 are negative in Java, hence c < 0, and
		// c & 0xff turns -61 back into C3.
		for (byte c : url.getBytes("UTF-8"))
			if (c < 0 || " \"<>{}|\\^`".indexOf(c) >= 0)
				b.append(String.format("%%%02X", c & 0xff));
			else
				b.append((char) c);
		return b.toString();
	}

	public static String executeHttpPost(String url, ArrayList<NameValuePair> postParameters) throws Exception {
		StringBuilder form = new StringBuilder();
		for (NameValuePair pair : postParameters) {
			// The separator goes before every pair except the first, giving a=1&b=2; an empty list
			// sends an empty body.
			if (form.length() > 0)
				form.append('&');
			form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
		}
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		con.setRequestMethod("POST");
		con.setDoOutput(true);
		con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = con.getOutputStream();
		out.write(form.toString().getBytes("UTF-8"));
		out.close();
		return readBody(con);
	}

	private static String readBody(HttpURLConnection con) throws Exception {
		StringBuilder sb = new StringBuilder();
		try {
			// getInputStream throws for an HTTP error status, so such a reply surfaces as an
			// exception, not as a body string.
			Reader in = new InputStreamReader(con.getInputStream(), "UTF-8");
			try {
				char[] buf = new char[4096];
				int n;
				while ((n = in.read(buf)) != -1)
					sb.append(buf, 0, n);
			} finally {
				in.close();
			}
		} finally {
			con.disconnect();
		}
		return sb.toString();
	}
}
