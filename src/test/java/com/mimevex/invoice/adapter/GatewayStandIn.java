package com.mimevex.invoice.adapter;

import com.mimevex.stub.gateway.GatewayStandInApplication;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Starts the gateway stand-in of stubs/ once per test run, on a free port of this machine, with
 * its sample invoices.
 */
final class GatewayStandIn {

    static final Path EXPORT_DIR = Paths.get("target", "test-exports").toAbsolutePath();

    private static String url;

    private GatewayStandIn() {
    }

    static synchronized String url() {
        if (url == null) {
            ConfigurableApplicationContext gateway = new SpringApplicationBuilder(GatewayStandInApplication.class)
                    .properties("spring.config.name=gateway")
                    .run("--server.port=0", "--gateway.export-dir=" + EXPORT_DIR);
            url = "http://127.0.0.1:" + gateway.getEnvironment().getProperty("local.server.port");
        }
        return url;
    }
}
