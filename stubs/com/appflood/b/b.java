/* Stand-in for part of the ad SDK com.appflood, which no registry serves: only the members SimpleCallback and ReplaceIndexCallback call. */
package com.appflood.b;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** An HTTP GET of a URL; d() runs it and reports the body or the error code to b. */
public class b {
	/** Told of the finished request, or of its error code (-1 when no response came). */
	public interface a {
		void a(int errorCode);

		void a(b result);
	}

	public a b;
	private final String url;
	private String body;

	/** params: not used here; every caller passes null. */
	public b(String url, Map<String, String> params) {
		this.url = url;
	}

	/** The response body. */
	public String a() {
		return body;
	}

	public void d() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			int code = connection.getResponseCode();
			if (code / 100 != 2) {
				connection.disconnect();
				b.a(code);
				return;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			in.close();
			body = out.toString("UTF-8");
		} catch (IOException e) {
			b.a(-1);
			return;
		}
		b.a(this);
	}
}
