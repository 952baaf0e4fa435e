package kd.bos.print.business.metedata.bean;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;

/**
 * 打印模板元数据
 */
@DataEntityTypeAttribute(tableName = "t_svc_printmeta")
public class DesignMetadata extends AbstractDesignMetadata {
}
