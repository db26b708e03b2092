/*
 * Gets an app token from the user center with the injected client id and secret, and keeps it in
 * memory. init builds a Guava loading cache after injection, and the cache must exist before
 * getUserCenterAppToken is called. It holds one entry keyed by the client id and drops it the
 * configured number of minutes after writing, so the next call logs in again. Failures surface
 * from getUserCenterAppToken as InvoicePoolBizException.
 */
package com.mimevex.invoice.adapter.components;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.util.concurrent.UncheckedExecutionException;
import com.mimevex.invoice.adapter.client.UserCenterClient;
import com.mimevex.invoice.adapter.exception.InvoicePoolBizException;
import com.mimevex.invoice.adapter.model.UserCenterAuthDTO;
import com.mimevex.invoice.adapter.model.UserCenterLoginResponse;

import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class InvoicePoolTokenUtil {

    private static final Logger log = LoggerFactory.getLogger(InvoicePoolTokenUtil.class);

    @Value("${xforce.tenant.security.auth.params.client-id}")
    private String clientId;

    @Value("${xforce.tenant.security.auth.params.secret}")
    private String secret;

    @Value("${xforce.tenant.security.auth.expire-minutes}")
    private Integer expireTime;

    @Autowired
    UserCenterClient client;

    private LoadingCache<String, String> cache;

    /**
     * The key argument is ignored; every load logs in with the injected clientId and secret.
     */
    private final CacheLoader<String, String> loader = new CacheLoader<String, String>() {
        @Override
        public String load(String key)  {
            UserCenterAuthDTO userCenterAuthDto = new UserCenterAuthDTO();
            userCenterAuthDto.setClientId(clientId);
            userCenterAuthDto.setSecret(secret);

            // Any exception from login, including InvoicePoolBizException from the error decoder,
            // is rethrown with its message prefixed by "get app token failed".
            try {
                UserCenterLoginResponse response = client.login(userCenterAuthDto);

                // the response carries the app token, so it is not logged in full
                log.info("login response from user center, token present:{}", response.getData() != null);

                // If data is null, Guava throws CacheLoader.InvalidCacheLoadException rather than
                // caching null, and getUserCenterAppToken handles that case.
                return response.getData();
            } catch (Exception exception) {
                log.error("get app token failed:{}", exception.getMessage());
                throw new InvoicePoolBizException("get app token failed " + exception.getMessage());
            }
        }
    };

    @PostConstruct
    public void init(){
        // A size of one is enough because clientId is the only key ever requested.
        cache = CacheBuilder.newBuilder()
                .maximumSize(1)
                .expireAfterWrite(expireTime, TimeUnit.MINUTES)
                .build(loader);
    }

    public String getUserCenterAppToken() {
        try {
            // getUnchecked wraps the loader's runtime exception in UncheckedExecutionException.
            return cache.getUnchecked(clientId);
        } catch (InvoicePoolBizException | CacheLoader.InvalidCacheLoadException | UncheckedExecutionException e) {
            log.error("get cached token error : {}",e.getMessage());
            // Using the cause means a failed login reports the loader's "get app token failed ..."
            // message rather than the wrapper's message.
            Throwable cause = e.getCause() == null ? e : e.getCause();
            throw new InvoicePoolBizException("获取缓存token失败: "+cause.getMessage());
        }
    }

}
