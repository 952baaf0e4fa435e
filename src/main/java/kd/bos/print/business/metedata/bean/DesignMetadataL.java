package kd.bos.print.business.metedata.bean;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;

/**
 * 打印模板元数据多语言
 */
@DataEntityTypeAttribute(tableName = "t_svc_printmeta_l")
public class DesignMetadataL extends AbstractDesignMetadataL {
}
