package com.mimevex.invoice.adapter.config;

import feign.Logger;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class FeignConfig {

	/**
	 * 日志等级 NONE 不输出日志信息 BASIC 输出基本请求的日志 HEADERS 在BASIC的基础上额外输出响应头 FULL 记录所有请求与响应的明细
	 */
	@Bean
	public Logger.Level feignLoggerLevel() {
		// Feign only writes these logs when the client's logger is set to DEBUG.
		return Logger.Level.FULL;
	}

}
