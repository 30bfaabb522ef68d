/*
 * Buffers an HTTP request body in memory so it can be read many times, through a stream or a
 * reader.
 */
package np.framework.web.core.filter;

import jakarta.servlet.*;
import jakarta.servlet.http.*;

import java.io.*;

public class CacheRequestBodyWrapper extends HttpServletRequestWrapper {

    private final byte[] body;

    public CacheRequestBodyWrapper(HttpServletRequest request) throws IOException {
        super(request);
        // The whole body is read here, which uses up the wrapped request's own stream.
        body = request.getInputStream().readAllBytes();
    }

    @Override
    public ServletInputStream getInputStream() {
        // Each call wraps the cached bytes in a new stream, so every read starts from the first
        // byte.
        var in = new ByteArrayInputStream(body);
        return new ServletInputStream() {
            public int read() { return in.read(); }
            public boolean isFinished() { return in.available() == 0; }
            public boolean isReady() { return true; }
            public void setReadListener(ReadListener listener) {}
        };
    }

    @Override
    public BufferedReader getReader() {
        // No charset is given, so text is decoded with the platform default.
        return new BufferedReader(new InputStreamReader(getInputStream()));
    }
}
