/*
 * Enumerates the operations that print-template and printer-sync code records in operation logs,
 * and maps each constant to an operation key, a display name and a result message. Each lookup
 * method is an if-else chain over the constants. getOpKey returns a fixed literal key, while
 * getOpName and getDescription load localised text through ResManager. getOpNameM and
 * getDescriptionM return MultiLangEnumBridge objects built from the same default text, resource
 * key and project. The fields set by the constructors are read only as fallbacks when no branch
 * matches, so adding a constant means adding a branch to all five methods and keeping each
 * String/bridge pair on identical text and keys.
 */
package kd.bos.print.business.utils;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.resource.promptenum.MultiLangEnumBridge;

/**
 * 操作日志列表
 */

public enum PrintOpLogMsgEnum {

	/**
	 * "新增"
	 */
	TPL_ADD,

	/**
	 * "复制"
	 */
	TPL_COPY, 

	/**
	 * "保存"
	 */
	TPL_SAVE, 

	/**
	 * "删除"
	 */
	TPL_DELETE, 

	/**
	 * "设为默认模板"
	 */
	TPL_SET_DEFAULT,

	/**
	 * "撤销默认模板"
	 */
	TPL_SET_UN_DEFAULT, 

	/**
	 * "禁用"
	 */
	TPL_DISABLE,

	/**
	 * "启用"
	 */
	TPL_ENABLE,

	/**
	 * "导入"
	 */
	TPL_IMPORT,

	/**
	 * "导出"
	 */
	TPL_EXPORT,

	/**
	 * "分配"
	 */
	TPL_ALLOCATE,

	/**
	 * "分配查询"
	 */
	TPL_ALLOCATE_QUERY,

	/**
	 * "取消分配"
	 */
	TPL_CANSEL_ALLOCATE,

	/**
	 * "控制策略变更"
	 */
	TPL_CHANGE_STRATEGY,

	/**
	 * "变更创建组织"
	 */
	TPL_CHANGE_ORG,

	/**
	 * "模板升级"
	 */
	TPL_UPDATE,

	/**
	 * PRINTER_ADD_FAIL and PRINTER_ADD_SUCCESS share the op key new, the name key
	 * PrintOpLogMsgEnum_17 and the same name text; only their descriptions (keys 38 and 39) tell a
	 * failed sync from a successful one.
	 */
	PRINTER_ADD_FAIL,
	PRINTER_ADD_SUCCESS,


	/**
	 * PRINTER_DEL_FAIL and PRINTER_DEL_SUCCESS likewise share the op key delete and the name key
	 * PrintOpLogMsgEnum_19, and differ only in their description keys 40 and 41.
	 */
	PRINTER_DEL_FAIL,
	PRINTER_DEL_SUCCESS,


	/**
	 * Maps to op key print, name key PrintOpLogMsgEnum_21 and description key
	 * PrintOpLogMsgEnum_42; unlike the printer constants, it has no failure counterpart.
	 */
	PRINT_SUCEESS;

	/**
	 * Resource project passed as the third argument to every ResManager and MultiLangEnumBridge
	 * call, so all PrintOpLogMsgEnum_n keys are looked up in this one project.
	 */
	private static final String BOS_API = "bos-print-api";
	/**
	 * Fallback returned by getOpKey and getOpName when no branch matches; every constant here is
	 * declared without arguments, so it holds the empty string.
	 */
	private String opName;
	private String opKey;
	/**
	 * Fallback message returned by getDescription when no branch matches, empty for every constant
	 * declared here; getDescriptionM does not read it and returns null instead.
	 */
	private String description;

	/**
	 * Used by every constant, since none passes arguments; it sets both fallbacks to empty strings
	 * rather than leaving them null, so the String getters never fall through to null.
	 */
	PrintOpLogMsgEnum() {
		this.opName = "";
		this.description = "";
	}

	/**
	 * Lets a constant supply its own fallback name and message, which getOpName and getDescription
	 * return if the constant has no branch of its own; getOpKey would also return that name as the
	 * key.
	 */
	PrintOpLogMsgEnum(String opName, String description) {
		this.opName = opName;
		this.description = description;
	}

	/**
	 * Returns the operation key by comparing this against each constant in turn; for example
	 * TPL_SET_DEFAULT fails four comparisons and returns tblsetdefault. Keys are plain literals,
	 * not localised, and several differ from the constant name: TPL_ALLOCATE_QUERY gives
	 * donothing_query and TPL_UPDATE gives donothing_upgrade. The final else returns opName, so a
	 * constant without a branch would use its display fallback as its key, an empty string under
	 * the no-argument constructor.
	 */
	public String getOpKey() {
		if (this == PrintOpLogMsgEnum.TPL_ADD)
			return "donothing_new";
		else if (this == PrintOpLogMsgEnum.TPL_COPY)
			return "donothing_copy";
		else if (this == PrintOpLogMsgEnum.TPL_SAVE)
			return "save";
		else if (this == PrintOpLogMsgEnum.TPL_DELETE)
			return "donothing_delete";
		else if (this == PrintOpLogMsgEnum.TPL_SET_DEFAULT)
			return "tblsetdefault";
		else if (this == PrintOpLogMsgEnum.TPL_SET_UN_DEFAULT)
			return "tblsetundefault";
		else if (this == PrintOpLogMsgEnum.TPL_DISABLE)
			return "disable";
		else if (this == PrintOpLogMsgEnum.TPL_ENABLE)
			return "enable";
		else if (this == PrintOpLogMsgEnum.TPL_IMPORT)
			return "donothing_import";
		else if (this == PrintOpLogMsgEnum.TPL_EXPORT)
			return "donothing_export";
		else if (this == PrintOpLogMsgEnum.TPL_ALLOCATE)
			return "donothing_allocate";
		else if (this == PrintOpLogMsgEnum.TPL_ALLOCATE_QUERY)
			return "donothing_query";
		else if (this == PrintOpLogMsgEnum.TPL_CANSEL_ALLOCATE)
			return "tpl_cansel_allocate";
		else if (this == PrintOpLogMsgEnum.TPL_CHANGE_STRATEGY)
			return "donothing_cstrategy";
		else if (this == PrintOpLogMsgEnum.TPL_CHANGE_ORG)
			return "donothing_corg";
		else if (this == PrintOpLogMsgEnum.TPL_UPDATE)
			return "donothing_upgrade";
		else if (this == PrintOpLogMsgEnum.PRINTER_ADD_FAIL)
			return "new";
		else if (this == PrintOpLogMsgEnum.PRINTER_ADD_SUCCESS)
			return "new";
		else if (this == PrintOpLogMsgEnum.PRINTER_DEL_FAIL)
			return "delete";
		else if (this == PrintOpLogMsgEnum.PRINTER_DEL_SUCCESS)
			return "delete";
		else if (this == PrintOpLogMsgEnum.PRINT_SUCEESS)
			return "print";
		else
			return this.opName;
	}

	/**
	 * Returns the display name from ResManager.loadKDString, passing the Chinese default text, a
	 * key from PrintOpLogMsgEnum_1 to PrintOpLogMsgEnum_21 and the bos-print-api project. The
	 * constant stores no text, so the lookup runs on each call. This method never uses keys 18 or
	 * 20, because the success and failure constants of each printer sync share key 17 or 19 and
	 * the same text.
	 */
	public String getOpName() {
		if (this == PrintOpLogMsgEnum.TPL_ADD)
			return ResManager.loadKDString("新增", "PrintOpLogMsgEnum_1", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_COPY)
			return ResManager.loadKDString("复制", "PrintOpLogMsgEnum_2", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_SAVE)
			return ResManager.loadKDString("保存", "PrintOpLogMsgEnum_3", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_DELETE)
			return ResManager.loadKDString("删除", "PrintOpLogMsgEnum_4", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_SET_DEFAULT)
			return ResManager.loadKDString("设为默认模板", "PrintOpLogMsgEnum_5", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_SET_UN_DEFAULT)
			return ResManager.loadKDString("撤销默认模板", "PrintOpLogMsgEnum_6", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_DISABLE)
			return ResManager.loadKDString("禁用", "PrintOpLogMsgEnum_7", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_ENABLE)
			return ResManager.loadKDString("启用", "PrintOpLogMsgEnum_8", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_IMPORT)
			return ResManager.loadKDString("导入", "PrintOpLogMsgEnum_9", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_EXPORT)
			return ResManager.loadKDString("导出", "PrintOpLogMsgEnum_10", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_ALLOCATE)
			return ResManager.loadKDString("分配", "PrintOpLogMsgEnum_11", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_ALLOCATE_QUERY)
			return ResManager.loadKDString("分配查询", "PrintOpLogMsgEnum_12", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_CANSEL_ALLOCATE)
			return ResManager.loadKDString("取消分配", "PrintOpLogMsgEnum_13", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_CHANGE_STRATEGY)
			return ResManager.loadKDString("控制策略变更", "PrintOpLogMsgEnum_14", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_CHANGE_ORG)
			return ResManager.loadKDString("变更创建组织", "PrintOpLogMsgEnum_15", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_UPDATE)
			return ResManager.loadKDString("模板升级", "PrintOpLogMsgEnum_16", BOS_API);
		else if (this == PrintOpLogMsgEnum.PRINTER_ADD_FAIL)
			return ResManager.loadKDString("打印机同步添加", "PrintOpLogMsgEnum_17", BOS_API);
		else if (this == PrintOpLogMsgEnum.PRINTER_ADD_SUCCESS)
			return ResManager.loadKDString("打印机同步添加", "PrintOpLogMsgEnum_17", BOS_API);
		else if (this == PrintOpLogMsgEnum.PRINTER_DEL_FAIL)
			return ResManager.loadKDString("打印机同步删除", "PrintOpLogMsgEnum_19", BOS_API);
		else if (this == PrintOpLogMsgEnum.PRINTER_DEL_SUCCESS)
			return ResManager.loadKDString("打印机同步删除", "PrintOpLogMsgEnum_19", BOS_API);
		else if (this == PrintOpLogMsgEnum.PRINT_SUCEESS)
			return ResManager.loadKDString("打印预览直接打印", "PrintOpLogMsgEnum_21", BOS_API);
		else
			return this.opName;
	}

	/**
	 * Mirrors getOpName branch for branch, but returns a new MultiLangEnumBridge holding the
	 * default text, resource key and project instead of a loaded string. Its text and keys must
	 * match getOpName exactly. When nothing matches, it returns an empty bridge from the
	 * no-argument constructor, not null and not opName.
	 */
	public MultiLangEnumBridge getOpNameM() {
		if (this == PrintOpLogMsgEnum.TPL_ADD)
			return new MultiLangEnumBridge("新增", "PrintOpLogMsgEnum_1", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_COPY)
			return new MultiLangEnumBridge("复制", "PrintOpLogMsgEnum_2", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_SAVE)
			return new MultiLangEnumBridge("保存", "PrintOpLogMsgEnum_3", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_DELETE)
			return new MultiLangEnumBridge("删除", "PrintOpLogMsgEnum_4", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_SET_DEFAULT)
			return new MultiLangEnumBridge("设为默认模板", "PrintOpLogMsgEnum_5", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_SET_UN_DEFAULT)
			return new MultiLangEnumBridge("撤销默认模板", "PrintOpLogMsgEnum_6", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_DISABLE)
			return new MultiLangEnumBridge("禁用", "PrintOpLogMsgEnum_7", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_ENABLE)
			return new MultiLangEnumBridge("启用", "PrintOpLogMsgEnum_8", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_IMPORT)
			return new MultiLangEnumBridge("导入", "PrintOpLogMsgEnum_9", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_EXPORT)
			return new MultiLangEnumBridge("导出", "PrintOpLogMsgEnum_10", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_ALLOCATE)
			return new MultiLangEnumBridge("分配", "PrintOpLogMsgEnum_11", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_ALLOCATE_QUERY)
			return new MultiLangEnumBridge("分配查询", "PrintOpLogMsgEnum_12", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_CANSEL_ALLOCATE)
			return new MultiLangEnumBridge("取消分配", "PrintOpLogMsgEnum_13", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_CHANGE_STRATEGY)
			return new MultiLangEnumBridge("控制策略变更", "PrintOpLogMsgEnum_14", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_CHANGE_ORG)
			return new MultiLangEnumBridge("变更创建组织", "PrintOpLogMsgEnum_15", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_UPDATE)
			return new MultiLangEnumBridge("模板升级", "PrintOpLogMsgEnum_16", BOS_API);
		else if (this == PrintOpLogMsgEnum.PRINTER_ADD_FAIL)
			return new MultiLangEnumBridge("打印机同步添加", "PrintOpLogMsgEnum_17", BOS_API);
		else if (this == PrintOpLogMsgEnum.PRINTER_ADD_SUCCESS)
			return new MultiLangEnumBridge("打印机同步添加", "PrintOpLogMsgEnum_17", BOS_API);
		else if (this == PrintOpLogMsgEnum.PRINTER_DEL_FAIL)
			return new MultiLangEnumBridge("打印机同步删除", "PrintOpLogMsgEnum_19", BOS_API);
		else if (this == PrintOpLogMsgEnum.PRINTER_DEL_SUCCESS)
			return new MultiLangEnumBridge("打印机同步删除", "PrintOpLogMsgEnum_19", BOS_API);
		else if (this == PrintOpLogMsgEnum.PRINT_SUCEESS)
			return new MultiLangEnumBridge("打印预览直接打印", "PrintOpLogMsgEnum_21", BOS_API);
		else
			return new MultiLangEnumBridge();
	}

	/**
	 * Bridge counterpart of getDescription, using keys PrintOpLogMsgEnum_22 to
	 * PrintOpLogMsgEnum_42 with one key per constant, so success and failure of a printer sync get
	 * different messages here even though they share a name. Unlike getOpNameM, a constant without
	 * a branch gets null rather than an empty bridge.
	 */
	public MultiLangEnumBridge getDescriptionM() {
		if (this == PrintOpLogMsgEnum.TPL_ADD)
			return new MultiLangEnumBridge("新增成功。", "PrintOpLogMsgEnum_22", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_COPY)
			return new MultiLangEnumBridge("复制成功。", "PrintOpLogMsgEnum_23", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_SAVE)
			return new MultiLangEnumBridge("保存成功。", "PrintOpLogMsgEnum_24", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_DELETE)
			return new MultiLangEnumBridge("删除成功。", "PrintOpLogMsgEnum_25", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_SET_DEFAULT)
			return new MultiLangEnumBridge("设为默认模板成功。", "PrintOpLogMsgEnum_26", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_SET_UN_DEFAULT)
			return new MultiLangEnumBridge("撤销默认模板成功。", "PrintOpLogMsgEnum_27", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_DISABLE)
			return new MultiLangEnumBridge("禁用成功。", "PrintOpLogMsgEnum_28", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_ENABLE)
			return new MultiLangEnumBridge("启用成功。", "PrintOpLogMsgEnum_29", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_IMPORT)
			return new MultiLangEnumBridge("导入成功。", "PrintOpLogMsgEnum_30", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_EXPORT)
			return new MultiLangEnumBridge("导出成功。", "PrintOpLogMsgEnum_31", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_ALLOCATE)
			return new MultiLangEnumBridge("分配成功。", "PrintOpLogMsgEnum_32", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_ALLOCATE_QUERY)
			return new MultiLangEnumBridge("分配查询成功。", "PrintOpLogMsgEnum_33", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_CANSEL_ALLOCATE)
			return new MultiLangEnumBridge("取消分配成功。", "PrintOpLogMsgEnum_34", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_CHANGE_STRATEGY)
			return new MultiLangEnumBridge("控制策略变更成功。", "PrintOpLogMsgEnum_35", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_CHANGE_ORG)
			return new MultiLangEnumBridge("变更创建组织成功。", "PrintOpLogMsgEnum_36", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_UPDATE)
			return new MultiLangEnumBridge("模板升级成功。", "PrintOpLogMsgEnum_37", BOS_API);

		else if (this == PrintOpLogMsgEnum.PRINTER_ADD_FAIL)
			return new MultiLangEnumBridge("同步添加打印机失败。", "PrintOpLogMsgEnum_38", BOS_API);
		else if (this == PrintOpLogMsgEnum.PRINTER_ADD_SUCCESS)
			return new MultiLangEnumBridge("同步添加打印机成功。", "PrintOpLogMsgEnum_39", BOS_API);
		else if (this == PrintOpLogMsgEnum.PRINTER_DEL_FAIL)
			return new MultiLangEnumBridge("同步删除打印机失败。", "PrintOpLogMsgEnum_40", BOS_API);
		else if (this == PrintOpLogMsgEnum.PRINTER_DEL_SUCCESS)
			return new MultiLangEnumBridge("同步删除打印机成功。", "PrintOpLogMsgEnum_41", BOS_API);
		else if (this == PrintOpLogMsgEnum.PRINT_SUCEESS)
			return new MultiLangEnumBridge("打印请求发送成功。", "PrintOpLogMsgEnum_42", BOS_API);
		else
			return null;
	}

	/**
	 * Loads the result message through ResManager.loadKDString, with the same default text and
	 * keys as getDescriptionM. For example, PRINTER_DEL_FAIL resolves key PrintOpLogMsgEnum_40
	 * with a default text saying the printer sync delete failed. The template constants carry only
	 * success messages, while the printer constants have separate success and failure texts. When
	 * nothing matches, it returns the description field.
	 */
	public String getDescription() {
		if (this == PrintOpLogMsgEnum.TPL_ADD)
			return ResManager.loadKDString("新增成功。", "PrintOpLogMsgEnum_22", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_COPY)
			return ResManager.loadKDString("复制成功。", "PrintOpLogMsgEnum_23", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_SAVE)
			return ResManager.loadKDString("保存成功。", "PrintOpLogMsgEnum_24", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_DELETE)
			return ResManager.loadKDString("删除成功。", "PrintOpLogMsgEnum_25", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_SET_DEFAULT)
			return ResManager.loadKDString("设为默认模板成功。", "PrintOpLogMsgEnum_26", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_SET_UN_DEFAULT)
			return ResManager.loadKDString("撤销默认模板成功。", "PrintOpLogMsgEnum_27", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_DISABLE)
			return ResManager.loadKDString("禁用成功。", "PrintOpLogMsgEnum_28", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_ENABLE)
			return ResManager.loadKDString("启用成功。", "PrintOpLogMsgEnum_29", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_IMPORT)
			return ResManager.loadKDString("导入成功。", "PrintOpLogMsgEnum_30", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_EXPORT)
			return ResManager.loadKDString("导出成功。", "PrintOpLogMsgEnum_31", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_ALLOCATE)
			return ResManager.loadKDString("分配成功。", "PrintOpLogMsgEnum_32", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_ALLOCATE_QUERY)
			return ResManager.loadKDString("分配查询成功。", "PrintOpLogMsgEnum_33", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_CANSEL_ALLOCATE)
			return ResManager.loadKDString("取消分配成功。", "PrintOpLogMsgEnum_34", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_CHANGE_STRATEGY)
			return ResManager.loadKDString("控制策略变更成功。", "PrintOpLogMsgEnum_35", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_CHANGE_ORG)
			return ResManager.loadKDString("变更创建组织成功。", "PrintOpLogMsgEnum_36", BOS_API);
		else if (this == PrintOpLogMsgEnum.TPL_UPDATE)
			return ResManager.loadKDString("模板升级成功。", "PrintOpLogMsgEnum_37", BOS_API);

		else if (this == PrintOpLogMsgEnum.PRINTER_ADD_FAIL)
			return ResManager.loadKDString("同步添加打印机失败。", "PrintOpLogMsgEnum_38", BOS_API);
		else if (this == PrintOpLogMsgEnum.PRINTER_ADD_SUCCESS)
			return ResManager.loadKDString("同步添加打印机成功。", "PrintOpLogMsgEnum_39", BOS_API);
		else if (this == PrintOpLogMsgEnum.PRINTER_DEL_FAIL)
			return ResManager.loadKDString("同步删除打印机失败。", "PrintOpLogMsgEnum_40", BOS_API);
		else if (this == PrintOpLogMsgEnum.PRINTER_DEL_SUCCESS)
			return ResManager.loadKDString("同步删除打印机成功。", "PrintOpLogMsgEnum_41", BOS_API);
		else if (this == PrintOpLogMsgEnum.PRINT_SUCEESS)
			return ResManager.loadKDString("打印请求发送成功。", "PrintOpLogMsgEnum_42", BOS_API);
		else
			return this.description;
	}
}
