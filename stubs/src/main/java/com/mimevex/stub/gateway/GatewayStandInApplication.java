package com.mimevex.stub.gateway;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;

/**
 * Stand-in of the gateway, not the real one: a sign-in stand-in for the user-center login and the
 * three invoice pool routes, for this machine only. Its settings are gateway.yml, not
 * application.*, because this jar is on the adapter's class path.
 */
@SpringBootApplication
public class GatewayStandInApplication {

    public static void main(String[] args) {
        new SpringApplicationBuilder(GatewayStandInApplication.class)
                .properties("spring.config.name=gateway")
                .run(args);
    }
}
