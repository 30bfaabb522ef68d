/*
 * Checks that a JSON request sent through the filter reaches the chain with a body that can be
 * read twice.
 */
package np.framework.web.core.filter;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.*;

class CacheRequestBodyFilterTest {

    @Test
    void jsonBodyCanBeReadAgain() throws Exception {
        var request = new MockHttpServletRequest();
        request.setContentType("application/json");
        request.setContent("{}".getBytes());
        var chain = new MockFilterChain();
        new CacheRequestBodyFilter().doFilter(request, new MockHttpServletResponse(), chain);
        // Reading the whole stream first proves that the later reader still gets the full body.
        chain.getRequest().getInputStream().readAllBytes();
        assertEquals("{}", chain.getRequest().getReader().readLine());
    }
}
