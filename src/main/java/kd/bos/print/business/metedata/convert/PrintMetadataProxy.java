/*
 * Wraps one converter, chosen by a type name such as "Text" or "DataGrid", and forwards conversion
 * and locale-merging calls to it. getDataConvert creates that converter on first use and caches it
 * in the map returned by ConvertThreadFactory.get(), so later proxies for the same name share one
 * instance. convert, mergeBuildDataMap and mergeMetedata may set the original language, and the
 * latter two the language layout, on that shared converter before delegating. Those values stay on
 * the converter after the call returns. Per-language results for the interface are returned as
 * JSON strings keyed by language id.
 */
package kd.bos.print.business.metedata.convert;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.Tuple;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.exception.KDBizException;
import kd.bos.print.api.metedata.DesignerMetadata;
import kd.bos.print.api.metedata.LocaleValue;
import kd.bos.print.api.metedata.PrintMetadata;
import kd.bos.print.api.metedata.control.Barcode;
import kd.bos.print.api.metedata.control.Control;
import kd.bos.print.api.metedata.control.Image;
import kd.bos.print.api.metedata.control.QRCode;
import kd.bos.print.api.metedata.control.grid.cardgrid.CardGrid;
import kd.bos.print.api.metedata.control.grid.datagrid.DataGrid;
import kd.bos.print.api.metedata.control.grid.datagrid.DataGridCell;
import kd.bos.print.api.metedata.control.grid.datagrid.DataGridRow;
import kd.bos.print.api.metedata.control.grid.datagrid.SubDataGrid;
import kd.bos.print.api.metedata.control.grid.layoutgrid.LayoutGrid;
import kd.bos.print.api.metedata.control.grid.layoutgrid.LayoutGridCell;
import kd.bos.print.api.metedata.control.grid.layoutgrid.LayoutGridColumn;
import kd.bos.print.api.metedata.control.grid.layoutgrid.LayoutGridRow;
import kd.bos.print.api.metedata.control.grid.tabletail.TableTail;
import kd.bos.print.business.metedata.LangLayout;

/**
 * 打印元数据转换代理类
 * 
 */
public class PrintMetadataProxy<T extends Control> {

	/**
	 * Possibly the same object other proxies hold, since getDataConvert returns cached instances.
	 */
	private AbstractMetatataConvert<T> dataConvert;

	public PrintMetadataProxy(String convertType) {
		// getDataConvert returns a raw type, so nothing here checks that its converter produces T;
		// the type name must match T.
		this.dataConvert = getDataConvert(convertType);
	}

	@SuppressWarnings("unchecked")
	public T convert(Map<String, Object> sourceObj, String lang) {
		Object oriLang = null;
		// Only a non-null map with a non-null "oriLang" entry updates the converter; otherwise its
		// current original language is left unchanged, and a null sourceObj is still passed on.
		if (null != sourceObj && null != (oriLang = sourceObj.get("oriLang"))) {
			dataConvert.setOriLang(oriLang.toString());
		}
		return dataConvert.convert(sourceObj, lang);
	}

	public Map<String, String> buildLocalDataMap(PrintMetadata printMetadata,
			Map<String, Map<String, Object>> key2LocaleValueMap, String[] langArr, String defaultLang) {
		// Blank ids are skipped, so {"zh_CN", "", "en_US"} yields two JSON entries.
		Map<String, String> result = new HashMap<>(langArr.length);
		for (String lang : langArr) {
			if (StringUtils.isNotBlank(lang)) {
				result.put(lang,
						SerializationUtils.toJsonString(
								dataConvert.buildLocaleData(printMetadata, key2LocaleValueMap, lang, defaultLang)));
			}
		}
		return result;
	}
	
	/**
	 * 根据缓存中根节点信息，更新本地化数据
	 *
	 * @param printMetadata
	 *            传入元数据
	 * @param localeValueMap
	 *            本地化数据缓存
	 * @param lang
	 *            语言id
	 * @return 返回merge过后的界面本地化数据Map（key为languageID）及新的本地化缓存
	 */
	public Tuple<Map<String, String>, Map<String, LocaleValue>> mergeBuildDataMap(PrintMetadata printMetadata,
			Map<String, Map<String, Object>> localeValueMap, String lang) {

		Map<String, String> resultData = new HashMap<>(2);
		Map<String, Map<String, Object>> localeDataMap = new HashMap<>(2);
		// The original language must be non-null, since equals is called on it. oriLang "zh_CN"
		// with lang "en_US" gives two keys, and with lang "zh_CN" only one.
		String oriLang = printMetadata.getOriLang();
		localeDataMap.put(oriLang, new HashMap<String, Object>(16));
		if (!oriLang.equals(lang)) {
			localeDataMap.put(lang, new HashMap<String, Object>(16));
		}

		// Set from this metadata before merging, replacing what an earlier call left on the shared
		// converter.
		dataConvert.setLangLayout(LangLayout.getInstance(printMetadata.getPaper().getLangLayout()));
		dataConvert.setOriLang(printMetadata.getOriLang());
		Map<String, LocaleValue> newCacheMap = dataConvert.mergeBuildDataMap(printMetadata, localeValueMap, localeDataMap,
				lang);
		// The converter fills these per-language maps in place; each is then serialized to one
		// JSON string.
		localeDataMap.forEach((localeId, localeData) -> resultData.put(localeId, SerializationUtils.toJsonString(localeData)));
		return Tuple.create(resultData, newCacheMap);
	}

	/**
	 * 根据传入的本地化数据，更新界面
	 *
	 * @param metadata
	 *            界面对象
	 * @param localeDataMap
	 *            键为本地化对象标识key，值为Map，内层Map中，键为字段名，值为字段值。
	 */
	public void mergeLocaleDataMap(T metadata, Map<String, Map<String, Object>> localeDataMap) {

		// No original language or layout is set first.
		dataConvert.mergeLocaleDataMap(metadata, localeDataMap);
	}


	public DesignerMetadata toDesignerMetadata(T bean, String lang) {
		return dataConvert.toDesignerMetadata(bean, lang);
	}
	
	/**
	 * 元数据合并，根据传入的元数据根节点属性（含本地化属性），合并更新元数据，返回界面初始化使用的本地化缓存数据
	 * 
	 * @param control
	 *            元数据
	 * @param localeValueMap
	 *            界面已有缓存本地化数据
	 * @param lang
	 *            当前使用的语言标识
	 * @return
	 * 返回缓存的本地化数据map，key为元数据根节点对象标识，值为对应的本地化属性
	 */
	public Map<String, LocaleValue> mergeMetedata(Control control, Map<String, Map<String, Object>> localeValueMap,
			String lang){
		// Only a PrintMetadata root resets layout and original language; for other controls the
		// converter keeps its earlier settings.
		if (control instanceof PrintMetadata) {
			PrintMetadata metadata = (PrintMetadata) control;
			dataConvert.setLangLayout(LangLayout.getInstance(metadata.getPaper().getLangLayout()));
			dataConvert.setOriLang(metadata.getOriLang());
		}
		
		return dataConvert.mergeMetedata(control, localeValueMap, lang);
	}

	public static AbstractMetatataConvert getDataConvert(String convertType) {
		// A cached converter is returned as is, so the branches below run once per name for each
		// map the factory returns.
		AbstractMetatataConvert convert = getConvertMap().get(convertType);
		if (convert != null) {
			return convert;
		}

		// "PrintMetadata" and "PrintTplMetadata" share a converter class, as do "Header" and
		// "Footer", yet each name is cached as its own instance. Types without a dedicated class
		// get a BaseMetadataConvert for their control class.
		if ("PrintMetadata".equals(convertType) || "PrintTplMetadata".equals(convertType)) {
			convert = new PrintMetadataConvert();
		} else if ("Paper".equals(convertType)) {
			convert = new PaperConvert();
		} else if ("Text".equals(convertType)) {
			convert = new TextConvert();
		} else if ("RichText".equals(convertType)) {
			convert = new RichTextConvert();
		} else if ("Image".equals(convertType)) {
			convert = new BaseMetadataConvert<Image>(Image.class);
		} else if ("Barcode".equals(convertType)) {
			convert = new BaseMetadataConvert<Barcode>(Barcode.class);
		} else if ("Header".equals(convertType) || "Footer".equals(convertType)) {
			convert = new HeaderFooterConvert();
		} else if ("QRCode".equals(convertType)) {
			convert = new BaseMetadataConvert<QRCode>(QRCode.class);
		} else if ("LayoutGrid".equals(convertType)) {
			convert = new BaseMetadataConvert<LayoutGrid>(LayoutGrid.class);
		} else if ("DataRow".equals(convertType)) {
			convert = new BaseMetadataConvert<LayoutGridRow>(LayoutGridRow.class);
		} else if ("DataGridRow".equals(convertType)) {
			convert = new BaseMetadataConvert<DataGridRow>(DataGridRow.class);
		} else if ("DataColumn".equals(convertType)) {
			convert = new BaseMetadataConvert<LayoutGridColumn>(LayoutGridColumn.class);
		} else if ("LayoutCell".equals(convertType)) {
			convert = new BaseMetadataConvert<LayoutGridCell>(LayoutGridCell.class);
		} else if ("DataGrid".equals(convertType)) {
			convert = new BaseMetadataConvert<DataGrid>(DataGrid.class);
		} else if ("DataCell".equals(convertType)) {
			convert = new BaseMetadataConvert<DataGridCell>(DataGridCell.class);
		} else if ("SubDataGrid".equals(convertType)) {
			convert = new BaseMetadataConvert<SubDataGrid>(SubDataGrid.class);
		} else if ("CardGrid".equals(convertType)) {
			convert = new BaseMetadataConvert<CardGrid>(CardGrid.class);
		} else if ("TableTail".equals(convertType)) {
			convert = new BaseMetadataConvert<TableTail>(TableTail.class);
		} else if ("Line".equals(convertType)) {
			convert = new LineConvert();
		} else {
			// Unknown names throw a business exception whose localized message includes the name.
			throw new KDBizException(String.format(ResManager.loadKDString("获取转换服务异常，请检查数据合法性:%s", "PrintMetadataProxy_0",
					"bos-print-api", new Object[] {}), convertType));
		}
		// Only created converters are cached; an unknown name throws first and is looked up again
		// on every call.
		getConvertMap().put(convertType, convert);

		return convert;
	}

	private static Map<String, AbstractMetatataConvert> getConvertMap() {
		// The cache is whatever map ConvertThreadFactory.get() returns, and entries are added to
		// it directly.
		return ConvertThreadFactory.get().getConvertMap();
	}

}
