/*
 * Converts a whole template by walking its pages in order and handing each control to the
 * converter that getChildConvert returns for the control's type. convertChilds turns page lists of
 * maps into lists of Control objects. childsToDesign builds the designer page lists and gathers
 * each child's locale values into one shared map. mergeChilds collects each child's merged locale
 * values. All three keep the two-level shape of a list of pages, each a list of controls.
 */
package kd.bos.print.business.metedata.convert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.print.api.metedata.DesignerMetadata;
import kd.bos.print.api.metedata.LocaleValue;
import kd.bos.print.api.metedata.PrintMetadata;
import kd.bos.print.api.metedata.control.Control;

/**
 * 打印元数据转换类，页面上的每个控件交给其类型的转换类处理
 * 
 */
public class PrintMetadataConvert extends AbstractMetatataConvert<PrintMetadata> {

	@Override
	protected PrintMetadata getControl() {
		// Each call returns a new bean, so a conversion never reuses an earlier result.
		return new PrintMetadata();
	}

	/**
	 * childs is a list of pages, each a list of control maps whose "type" names the converter.
	 */
	@Override
	protected void convertChilds(PrintMetadata bean, List childs, String curLang) {
		// Pages, and the controls within each page, keep their input order.
		List<List<Control>> pages = new ArrayList<>();
		for (Object page : childs) {
			List<Control> controls = new ArrayList<>();
			for (Object item : (List) page) {
				// Each page must be a List and each item a Map with a String "type"; anything else
				// fails with a ClassCastException.
				Map<String, Object> control = (Map) item;
				controls.add(getChildConvert((String) control.get("type")).convert(control, curLang));
			}
			pages.add(controls);
		}
		bean.setPages(pages);
	}

	@Override
	protected void childsToDesign(Map<String, Object> metadata, List childs, Map<String, LocaleValue<?>> localValueMap, String curLang) {
		List<List<Map<String, Object>>> pages = new ArrayList<>();
		for (List<Control> page : (List<List<Control>>) childs) {
			List<Map<String, Object>> controls = new ArrayList<>();
			for (Control item : page) {
				// Each child converts with the same curLang, so all pages show one language.
				DesignerMetadata designerMetadata = getChildConvert(item.getType()).toDesignerMetadata(item, curLang);
				controls.add(designerMetadata.getMetadata());
				// Keys are "id.property", so controls with distinct ids do not clash; an equal key
				// from a later control replaces the earlier one.
				localValueMap.putAll(designerMetadata.getLocaleValueMap());
			}
			pages.add(controls);
		}
		metadata.put("pages", pages);
	}

	@Override
	protected Map<String, LocaleValue> mergeChilds(Control control, List childs, Map<String, Map<String, Object>> localeValueMap, String lang) {
		// 16 is only an initial capacity; as in childsToDesign, a later control's key replaces an
		// equal earlier one.
		Map<String, LocaleValue> newLocalValueMap = new HashMap<>(16);
		for (List<Control> page : (List<List<Control>>) childs) {
			for (Control item : page) {
				newLocalValueMap.putAll(getChildConvert(item.getType()).mergeMetedata(item, localeValueMap, lang));
			}
		}
		return newLocalValueMap;
	}
}
