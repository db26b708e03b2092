/*
 * Maps field names to value-rewrite rules bound from regulation.* properties. After binding,
 * afterPropertiesSet adds the built-in time-field entries. buildRegulationMap then parses every
 * rule string into a RegulationFunction and fills regulationMap from field name to rule. doMatch
 * looks up a field and returns either the rule's target value or the input unchanged. Fields with
 * no rule pass through untouched.
 */
package com.mimevex.invoice.adapter.config;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * Rewrites selected field values by configured rules. Keys of fields are indexes into the
 * regulation list, whose entry 0 is the built-in rule for time fields, so each field under key n
 * uses the n-th configured rule.
 */
@Component
@ConfigurationProperties(prefix = "regulation")
public class SpecialHandleFieldConfig implements InitializingBean {

    /**
     * doMatch acts only on the match types eq and in with the operation set; other keywords parse
     * but never change a value.
     */
    public static String EQ_FUNCTION= "eq";
    public static String IN_FUNCTION= "in";
    public static String SET_FUNCTION= "set";

    /**
     * Each key is an index into regulation after the built-in rule is inserted at position 0, so
     * configured rule k sits at index k+1.
     */
    private Map<Integer, List<String>> fields;


    private List<String> regulation;

    /**
     * Calls merge: a key seen again is replaced by the later list.
     */
    public void addFields(Map<Integer,List<String>> fields) {
        if(this.fields == null) {
            this.fields = new HashMap<>(4);
        }
        this.fields.putAll(fields);
    }

    /**
     * Spring Boot binds regulation.fields and regulation.regulation through these setters.
     */
    public void setFields(Map<Integer, List<String>> fields) {
        addFields(fields);
    }

    /**
     * Each call appends to the list, so binding twice adds rules rather than replacing them.
     */
    public void setRegulation(List<String> regulation) {
        regulation.forEach(this::addRegulation);
    }

    public void addRegulation(String regulation) {
        if(CollectionUtils.isEmpty(this.regulation)) {
            this.regulation = new ArrayList<>();
        }
        this.regulation.add(regulation);
    }

    /**
     * Written by buildRegulationMap and read by doMatch; keys are field names.
     */
    private Map<String, RegulationFunction> regulationMap = Maps.newConcurrentMap();

    public Map<String, RegulationFunction> getRegulationMap() {
        return regulationMap;
    }


    /**
     * Runs after property binding. Built-in entries are added on top of the configured ones, the
     * built-in rule as entry 0. Then the lookup map is built.
     */
    @Override
    public void afterPropertiesSet() {
        // Missing properties leave empty collections so the built-in entries can still be added.
        if (fields == null) {
            fields = new HashMap<>(4);
        }
        if (CollectionUtils.isEmpty(regulation)) {
            regulation = new ArrayList<>();
        }

        List<String> timeFields = new ArrayList<>();
        timeFields.add("redTime");
        timeFields.add("recogResponseTime");
        timeFields.add("veriRequestTime");
        timeFields.add("veriResponseTime");
        timeFields.add("authSyncTime");
        timeFields.add("authRequestTime");
        timeFields.add("authResponseTime");
        timeFields.add("matchTime");
        timeFields.add("reportTime");
        timeFields.add("paymentTime");
        timeFields.add("warnTime");
        timeFields.add("checkTime");
        timeFields.add("auditTime");
        timeFields.add("signForTime");

        // Any configured key 0 list is replaced.
        fields.put(0,timeFields);

        // Parsed as type "in" with match values "1970-01-01 12:00:00.000" and "14400000",
        // operation "set" and target "". Matching time fields become empty strings. It goes in as
        // entry 0, before the configured rules, to match key 0 above.
        regulation.add(0, "in->1970-01-01 12:00:00.000#14400000,set->");

        buildRegulationMap();
    }

    public void buildRegulationMap() {

        // each rule has the form "<matchType>-><matchValue>,<targetOpe>-><targetValue>"
        List<RegulationFunction> regulationFunctionList =  regulation.stream().map(rule -> {
            // Trace of the built-in rule: tmp[0] is "in->1970-01-01 12:00:00.000#14400000" and
            // tmp[1] is "set->". Its split drops the trailing empty string, leaving length 1, so
            // the target becomes "". A rule without a comma throws ArrayIndexOutOfBoundsException
            // here and stops startup.
            String[] tmp = rule.split(",");
            String[] matches = tmp[0].split("->");
            String matchType = matches[0];
            String matchValue = matches.length == 1 ? "" : matches[1];
            String[] targets = tmp[1].split("->");
            String targetOpe = targets[0];
            String targetvalue = targets.length == 1 ? "" : targets[1];
            targetvalue = StringUtils.isEmpty(targetvalue) ? "" : targetvalue;
            return new RegulationFunction(matchType, matchValue, targetOpe, targetvalue);
        }).collect(Collectors.toList());

        // A key past the end of the rule list throws IndexOutOfBoundsException. A field listed
        // under two keys keeps the rule from whichever key the HashMap visits last.
        fields.keySet().forEach(index -> {
            fields.get(index).stream().forEach(field -> {
                regulationMap.put(field, regulationFunctionList.get(index));
            });
        });
    }

    /**
     * Example: doMatch("redTime", "14400000") returns "", while an unlisted field returns its
     * value unchanged.
     */
    public Object doMatch(String field, Object value) {
        RegulationFunction regulationFunction = regulationMap.get(field);

        if (Objects.isNull(regulationFunction)) {
            return value;
        }
        // eq compares String.valueOf(value) with the first match value, so a null value is
        // compared as "null".
        if (StringUtils.equals(EQ_FUNCTION, regulationFunction.matchType) && StringUtils.equals(String.valueOf(value), regulationFunction.matchValue.get(0)) && StringUtils.equals(SET_FUNCTION, regulationFunction.targetOpe)) {
            return regulationFunction.targetvalue;
        }
        // in uses List.contains on strings, so only a String equal to an entry matches; a Long
        // 14400000 would not.
        if (StringUtils.equals(IN_FUNCTION, regulationFunction.matchType) && regulationFunction.matchValue.contains(value) && StringUtils.equals(SET_FUNCTION, regulationFunction.targetOpe)) {
            return regulationFunction.targetvalue;
        }
        return value;
    }


    /**
     * Inner class, so instances are tied to this config object.
     */
    public class  RegulationFunction {
        private String matchType;
        private List<String> matchValue;
        private String targetOpe;
        private String targetvalue;


        /**
         * generateData runs before the check, so an empty matchType is still split before the
         * RuntimeException aborts parsing.
         */
        public RegulationFunction(String matchType, String matchValue, String targetOpe, String targetvalue) {
            this.matchType = matchType;
            this.matchValue = generateData(matchType, matchValue);
            this.targetOpe = targetOpe;
            this.targetvalue = targetvalue;
            if (StringUtils.isEmpty(matchType) || StringUtils.isEmpty(targetOpe)) {
                throw new RuntimeException("SpecialHandleFieldConfig config error");
            }

        }

        /**
         * For in, "a#b" becomes ["a", "b"]; any other type keeps the whole value as one item.
         */
        private List<String> generateData(String matchType, String matchValue) {
            if (IN_FUNCTION.equals(matchType)) {
                return Lists.newArrayList(matchValue.split("#"));
            } else {
                return Lists.newArrayList(matchValue);
            }
        }


    }
}
