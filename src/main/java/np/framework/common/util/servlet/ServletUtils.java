/*
 * Decides whether a servlet request carries JSON by its declared content type.
 */
package np.framework.common.util.servlet;

import jakarta.servlet.ServletRequest;

import org.springframework.util.StringUtils;

public class ServletUtils {

    public static boolean isJsonRequest(ServletRequest request) {
        // A null content type gives false, and a suffix such as a charset still matches.
        return StringUtils.startsWithIgnoreCase(request.getContentType(), "application/json");
    }
}
