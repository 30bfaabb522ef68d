/*
 * Passes each JSON request down the filter chain wrapped in CacheRequestBodyWrapper, so later
 * filters and handlers receive the wrapper; other requests skip this filter.
 */
package np.framework.web.core.filter;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

import np.framework.common.util.servlet.ServletUtils;

import org.springframework.web.filter.OncePerRequestFilter;

/**
 * 缓存 Request Body 过滤器，仅缓存 application/json 类型请求体
 *
 */
public class CacheRequestBodyFilter extends OncePerRequestFilter {

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain) throws IOException, ServletException {
        try{
            filterChain.doFilter(new CacheRequestBodyWrapper(request), response);
        }catch(Exception e){
            // Downstream failures are logged, then rethrown unchanged, so outer handlers still see
            // the original exception.
            logger.error("CacheRequestBodyFilter error: ", e);
            throw e;
        }
    }

    /**
     * Returning true skips doFilterInternal for that request.
     */
    @Override
    protected boolean shouldNotFilter(HttpServletRequest request) {
        // 仅缓存 JSON 类型请求体
        return !ServletUtils.isJsonRequest(request);
    }
}
