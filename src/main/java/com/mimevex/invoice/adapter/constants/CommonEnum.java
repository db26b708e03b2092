/*
 * Pairs each invoice attribute value used by the invoice pool with the value used on the purchaser
 * multi-tenant side. The values are grouped by field: status, authStatus, authStyle, invoice
 * origin, invoiceType and red flag. Each constant holds the field key on each side, a type marker,
 * the two codes and a Chinese description; the enum holds only data and getters.
 */
package com.mimevex.invoice.adapter.constants;

public enum  CommonEnum {
    /**
     * 发票状态
     */
    DEFAULT_INVOICE_STATUS("status","status","otm", 9,0,"默认"),
    /**
     * The two code columns are separate number spaces: pool code 9 here belongs to the default
     * status, while purchaser code 9 belongs to DELETED.
     */
    NORMAL("status","status","otm", 1,1,"正常"),
    /**
     * INVALID and DELETED share pool code 0, as RED and PART_RED share 2, so a pool code alone can
     * match several constants; their purchaser codes all differ.
     */
    INVALID("status","status","otm", 0,2,"作废"),
    RED("status","status","otm", 2,3,"红冲"),
    PART_RED("status","status","otm", 2,4,"部分红冲"),
    EXCEPTION("status","status","otm", 4,7,"异常"),
    OUT_OF_CONTROL("status","status","otm", 3,8,"失控"),
    DELETED("status","status","otm", 0,9,"删除"),
    /**
     * 认证状态
     */
    DEFAULT_AUTH("authStatus","authStatus","otm", 0,0,"默认，对应中台发票池为待认证"),
    UN_AUTH("authStatus","authStatus","otm", 0,1,"不可认证"),
    NOT_AUTH("authStatus","authStatus","otm", 0,2,"未认证(未勾选)"),
    AUTHING("authStatus","authStatus","otm", 0,3,"认证中(勾选中)"),
    AUTH_SUCCESS("authStatus","authStatus","otm", 0,4,"认证成功(已勾选)"),
    AUTH_FAILED("authStatus","authStatus","otm", 0,5,"认证失败(勾选失败)"),
    AUTH_EXCEPTION("authStatus","authStatus","otm", 1,6,"认证异常"),
    AUTH_TURN_OUT("authStatus","authStatus","otm", 1,7,"已转出(已转出)"),
    AUTH_DEDUCTION("authStatus","authStatus","otm", 1,8,"已确认抵扣"),

    /**
     * 认证类型
     */
    DEFAULT_AUTH_STYLE("authStyle","authStyle","otm", 0,0,"默认"),
    ACCOUNT_BOOK_AUTH("authStyle","authStyle","otm", 1,10,"示例平台底账确认"),
    SCAN_AUTH("authStyle","authStyle","otm", 0,20,"示例平台扫描认证"),
    DRAW_BACK_AUTH("authStyle","authStyle","otm", 1,30,"示例平台退税认证"),
    PROXY_DRAW_BACK_AUTH("authStyle","authStyle","otm", 1,40,"示例平台退税认证"),
    ACCOUNT_BOOK_IMPORT_AUTH("authStyle","authStyle","otm", 1,11,"示例平台底账认证导入"),
    SCAN_IMPORT_AUTH("authStyle","authStyle","otm", 0,21,"示例平台扫描认证导入"),
    TAX_ACCOUNT_BOOK_AUTH("authStyle","authStyle","otm", 1,12,"国税底账确认"),
    TAX_SCAN_AUTH("authStyle","authStyle","otm", 0,22,"国税扫描认证"),
    TAX_DRAW_BACK_AUTH("authStyle","authStyle","otm", 1,32,"国税退税认证"),

    /**
     * 发票来源
     */

    SELLER_DIRECT("invoiceOrigin","invoiceOrig","otm", 1,11,"销方直连"),
    SELLER_EXTRACT("invoiceOrigin","invoiceOrig","otm", 1,12,"销方抽取"),
    SELLER_MANNER("invoiceOrigin","invoiceOrig","otm", 1,13,"销方手工回填"),
    NATION_TAX_VERIFY("invoiceOrigin","invoiceOrig","otm", 2,21,"国税验真"),
    NATION_TAX_ACCOUNT_BOOK("invoiceOrigin","invoiceOrig","otm", 2,22,"国税底帐"),
    IMAGE("invoiceOrigin","invoiceOrig","otm", 3,31,"影像识别"),

    /**
     *  发票类型
     */
    VAT_SPECIAL_INVOICE("invoiceType","invoiceType","mto", "01-10-01","s","增值税专用发票"),
    VAT_SPECIAL_ELECTRON_INVOICE("invoiceType","invoiceType","mto", "01-10-06","se","增值税专用发票（电子）"),
    VAT_INVOICE("invoiceType","invoiceType","mto", "02-10-01","c","增值税普通发票"),
    VAT_JU_INVOICE("invoiceType","invoiceType","mto", "02-10-02","ju","增值税普通发票（卷票）"),
    VAT_ELECTRON_INVOICE("invoiceType","invoiceType","mto", "02-10-06","ce","增值税普通发票（电子）"),
    VEHICLE_INVOICE("invoiceType","invoiceType","mto", "02-60-01","v","机动车统一销售发票"),
    TRAFFIC_INVOICE("invoiceType","invoiceType","mto", "02-20-06","ct","通行费增值税发票（电子）"),

    /**
     * 发票 - 红冲标识
     */
    TO_BE_RED("redFlag","redStatus","otm", 1,1,"待红冲"),
    TO_BE_PART_RED("redFlag","redStatus","otm", 1,2,"待部分红冲"),
    RED_STATUS("redFlag","redStatus","otm", 3,3,"红冲"),
    PART_RED_STATUS("redFlag","redStatus","otm", 2,4,"部分红冲")
    ;




    /**
     * 取值key
     */
    private final String invoicePoolFieldKey;


    /**
     * 取值key
     */
    private final String purchaserFieldKey;
    /**
     * 类型
     */
    private final String type;
    /**
     * 发票池取值
     */
    private final Object invoicePoolCode;
    /**
     * 购方多租户取值
     */
    private final Object purchaserCode;

    /**
     * 描述
     */
    private final String description;

    /**
     * Codes are typed Object so that Integer and String codes fit one enum; values are stored as
     * passed, without checks.
     */
    CommonEnum(String invoicePoolFieldKey, String purchaserFieldKey, String type, Object invoicePoolCode, Object purchaserCode, String description) {
        this.invoicePoolFieldKey = invoicePoolFieldKey;
        this.purchaserFieldKey = purchaserFieldKey;
        this.type = type;
        this.invoicePoolCode = invoicePoolCode;
        this.purchaserCode = purchaserCode;
        this.description = description;
    }

    /**
     * Matches the purchaser key except for invoiceOrigin/invoiceOrig and redFlag/redStatus.
     */
    public String getInvoicePoolFieldKey() {
        return invoicePoolFieldKey;
    }

    public String getPurchaserFieldKey() {
        return purchaserFieldKey;
    }

    /**
     * Either "otm" or "mto".
     */
    public String getType() {
        return type;
    }

    /**
     * An Integer in every group except invoiceType, where it is a String, so callers must compare
     * with equals against a value of the matching type.
     */
    public Object getInvoicePoolCode() {
        return invoicePoolCode;
    }

    /**
     * An Integer, or for invoiceType a String such as "ce".
     */
    public Object getPurchaserCode() {
        return purchaserCode;
    }

    public String getDescription() {
        return description;
    }
}
