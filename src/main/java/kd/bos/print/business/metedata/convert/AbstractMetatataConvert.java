package kd.bos.print.business.metedata.convert;

import com.alibaba.fastjson.JSONObject;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kd.bos.dataentity.utils.Uuid8;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.exception.KDException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.util.StringUtils;
import kd.bos.print.api.metedata.DesignerMetadata;
import kd.bos.print.api.metedata.LocaleValue;
import kd.bos.print.api.metedata.control.BaseControl;
import kd.bos.print.api.metedata.control.Control;
import kd.bos.print.api.metedata.control.ControlField;
import kd.bos.print.api.metedata.control.Text;
import kd.bos.print.business.metedata.LangLayout;

/**
 * 对控件模型数据进行处理
 */
public abstract class AbstractMetatataConvert<T extends Control> {
    /**
     * Logger named after the concrete subclass, since getClass() is evaluated on each instance.
     */
    private final Log log = LogFactory.getLog(getClass());

    /**
     * These caches are static and shared by every converter and thread, so each is a synchronized
     * map: even a WeakHashMap read changes it, as it purges stale entries. WeakHashMap lets an
     * entry go once its key string is no longer held elsewhere.
     */
    private static final Map<String, Map<String, Field>> fieldCache = Collections.synchronizedMap(new WeakHashMap<>(16));

    /**
     * Getter methods, keyed by the bean class's toString() joined directly to the property name
     * (fontSize appears as fontSizeF); filled by getFieldValue.
     */
    private static final Map<String, Method> readMethodCache = Collections.synchronizedMap(new WeakHashMap<>(32));

    /**
     * Setter methods under the same key form as readMethodCache; filled by setFieldValue.
     */
    private static final Map<String, Method> writeMethodCache = Collections.synchronizedMap(new WeakHashMap<>(32));

    /**
     * Layout mode read by localeValueProcess and mergeMetedata: under LayoutUnify, annotated
     * fields not marked langIsolate keep one entry under the default language. It stays null until
     * setLangLayout is called; getChildConvert passes it on to nested converters.
     */
    protected LangLayout langLayout;

    /**
     * Language whose texts count as the original wording in the translation merges; getDefaultLang
     * falls back to zh_CN when it is null or empty.
     */
    protected String oriLang = "zh_CN";


    /**
     * Each subclass supplies the bean of its control type; convert fills this bean field by field
     * and returns it.
     */
    protected abstract T getControl();

    /**
     * Builds a bean from a source map; keys with no matching field are dropped. lang reaches
     * setValue and convertToLocalValue, where null means each LocaleValue field arrives as a
     * per-language map instead of one text.
     */
    protected T convert(Map<String, Object> sourceObj, String lang) {
        T bean = getControl();
        Map<String, Field> fieldMap = getAllFields(bean);
        for (Map.Entry<String, Object> entry : sourceObj.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Matching is by Java field name, inherited fields included, so a source key must
            // equal the field name exactly, case and all.
            Field field = fieldMap.get(key);
            if (field == null) {
                continue;
            }
            // controlField is null for fields without the annotation; isFieldEqual then matches no
            // type, so such fields go straight to setValue.
            ControlField controlField = field.getAnnotation(ControlField.class);
            if (isFieldEqual(controlField, ControlField.Type.IGNORE)) {//如果忽略直接跳过
                continue;
            } else if (isFieldEqual(controlField, ControlField.Type.CONTROL)) {
                //如果是控件对象，需要通过工厂方法获取到对应类型
                Map<String, Object> obj = (Map) value;
                // The nested map's "type" entry selects which converter builds the nested bean;
                // only oriLang is set on it before it converts the nested map with the same lang.
                String convertType = (String) obj.get("type");

                AbstractMetatataConvert<BaseControl> dataConvert = PrintMetadataProxy.getDataConvert(convertType);
                dataConvert.setOriLang(oriLang);
                // The nested bean replaces the raw map and then flows into setValue like any other
                // value.
                value = dataConvert.convert(obj, lang);
            } else if (isFieldEqual(controlField, ControlField.Type.CHILDS)) {
                //如果是子元素
                List<Map<String, Object>> itemList = (List) value;
                // Children go to the subclass hook; the continue keeps setValue from assigning the
                // raw list to the field.
                convertChilds(bean, itemList, lang);
                continue;
            }
            setValue(bean, field, value, lang);
        }
        try {
            // Runs after every key is set, so the compatibility rules see final field values; any
            // failure, reflection errors included, becomes a KDBizException carrying only the
            // message.
            compatibleProcess(bean, sourceObj, lang);
        } catch (Exception e) {
            throw new KDBizException(e.getMessage());
        }
        return bean;
    }

    /**
     * 向前兼容处理
     *
     * @param bean
     * @param sourceObj
     */
    private void compatibleProcess(T bean, Map<String, Object> sourceObj, String lang) throws Exception {
        //文本对齐向前兼容
        if (bean instanceof Text) {
            // Only Text beans are adjusted; fields are fetched by name from the cached field map.
            Map<String, Field> fieldMap = getAllFields(bean);
            Field horAlignment = fieldMap.get("horAlignment");
            // A wordFlex entry that is Boolean true sets horizontal alignment to a LocaleValue
            // holding "justify", replacing whatever horAlignment the source map gave; a wordFlex
            // of another type fails the cast and is reported as a KDBizException.
            Boolean wordFlex = (Boolean) sourceObj.get("wordFlex");
            if (wordFlex != null && wordFlex) {
                LocaleValue<String> justify = new LocaleValue<>("justify");
                setFieldValue(bean, horAlignment, justify);
            }
            //文本换行兼容，把多行文本的老模型兼容下
            Field textOverFlow = fieldMap.get("textOverFlow");
            String textOverFlowValue = (String) getFieldValue(bean, textOverFlow);
            // Only the Truncate and WrapLine overflow modes are rewritten, and only when
            // lineWrapRule reads as 2 through String.valueOf, so an int 2 and the string "2" both
            // match; the pair then becomes lineWrapRule 3 with overflow "OverFlow".
            if ("Truncate".equals(textOverFlowValue) || "WrapLine".equals(textOverFlowValue)) {
                Field lineWrapRule = fieldMap.get("lineWrapRule");
                Object lineWrapRuleValue = getFieldValue(bean, lineWrapRule);
                if ("2".equals(String.valueOf(lineWrapRuleValue))) {
                    setFieldValue(bean, lineWrapRule, 3);
                    setFieldValue(bean, textOverFlow, "OverFlow");
                }
            }
        }
    }

    /**
     * Hook for container types: the base does nothing, so child lists passed in by convert are
     * dropped unless a subclass overrides this to build and store the child beans.
     */
    protected void convertChilds(T bean, List childs, String curLang) {
    }

    /**
     * Collects the text to show in lang for every translatable key of this control and its nested
     * controls, with key2LocaleValueMap (key to language to text) as stored translations and
     * defaultLang as fallback. Keys are controlId.fieldName, controlId.fieldName.formulaId for
     * formula entries and controlId.fieldName.langField.specialId for special list items.
     */
    protected Map<String, Object> buildLocaleData(Control control, Map<String, Map<String, Object>> key2LocaleValueMap, String lang, String defaultLang) {
        Map<String, Object> localeDataMap = new HashMap<>(16);
        Map<String, Field> fieldMap = getAllFields(control);
        try {
            for (Map.Entry<String, Field> entry : fieldMap.entrySet()) {
                Field field = entry.getValue();
                ControlField annotation = field.getAnnotation(ControlField.class);
                if (isFieldEqual(annotation, ControlField.Type.CHILDS)) {
                    // A CHILDS field holds pages, each a list of controls; buildLocaleDataChild
                    // recurses into every control of every page.
                    List value = (List) getFieldValue(control, field);
                    localeDataMap.putAll(buildLocaleDataChild(value, key2LocaleValueMap, lang, defaultLang));
                    continue;
                }
                if (isFieldEqual(annotation, ControlField.Type.CONTROL)) {
                    Object fieldValue = getFieldValue(control, field);
                    // The nested control's converter comes from getChildConvert, so it shares this
                    // langLayout and oriLang; a null nested control raises a NullPointerException
                    // here, which the catch turns into a KDBizException.
                    AbstractMetatataConvert<Control> dataConvert = getChildConvert(((Control) fieldValue).getType());
                    localeDataMap.putAll(dataConvert.buildLocaleData((Control) fieldValue, key2LocaleValueMap, lang, defaultLang));
                    continue;
                }
                if (field.getType() == LocaleValue.class) {
                    // Only LocaleValue fields marked langConvert take part; other LocaleValue
                    // fields add nothing to the result.
                    if (annotation != null && annotation.langConvert()) {
                        // For a control with id "t1" and field "text" the key is "t1.text".
                        String key = control.getId() + "." + field.getName();
                        LocaleValue value = (LocaleValue) getFieldValue(control, field);
                        if (value == null) {
                            continue;
                        }
                        buildLocaleDataImpl(key2LocaleValueMap, lang, defaultLang, localeDataMap, key, value);
                    }
                    //公式计算值处理
                } else if (isFieldEqual(annotation, ControlField.Type.FORMULA)) {
                    if (field.getType() == List.class) {
                        // formulaName names the entry of each formula map that holds its text.
                        String formulaName = annotation.formulaName();
                        List<Object> formulas = (List) getFieldValue(control, field);
                        if (formulas == null) {
                            continue;
                        }
                        for (Object formula : formulas) {
                            if (!(formula instanceof Map)) {
                                continue;
                            }
                            Map<String, Object> formulaField = (Map) formula;
                            // May add a generated "id" to the formula map, so later walks build
                            // the same key for this formula.
                            String id = getFormulaFieldId(formulaField);
                            //国际化取公式原始内容进行翻译
                            Object formulaFieldName = formulaField.get(formulaName);
                            if (formulaFieldName == null) {
                                continue;
                            }
                            String key = getFormulaFieldLocaleKey(field, control.getId(), id);
                            // The formula's stored text is taken as its original-language value;
                            // stored translations for the key are merged over it in
                            // buildLocaleDataImpl.
                            LocaleValue value = new LocaleValue<>();
                            value.put(oriLang, formulaFieldName);
                            buildLocaleDataImpl(key2LocaleValueMap, lang, defaultLang, localeDataMap, key, value);
                        }
                        continue;
                    }
                } else if (isFieldEqual(annotation, ControlField.Type.SPECIAL) && !StringUtils.isEmpty(annotation.langFields())) {
                    // SPECIAL fields with langFields hold a list of objects of the annotation's
                    // target class, read through reflected getters: get plus langSpecialId for
                    // each item's id, and get plus langField plus "L" for the LocaleValue of each
                    // comma-separated langField.
                    Object fieldValue = getFieldValue(control, field);
                    if (!(fieldValue instanceof List)) {
                        continue;
                    }
                    List<Object> values = (List) fieldValue;
                    String[] langFields = annotation.langFields().split(",");
                    // A langFields value made only of commas, such as ",", splits to an empty
                    // array and is skipped here.
                    if (langFields.length <= 0) {
                        continue;
                    }
                    Class<?> target = annotation.target();
                    String langSpecialId = annotation.langSpecialId();
                    for (Object value : values) {
                        // The getter is looked up again for every item; a target without that
                        // public getter throws NoSuchMethodException, ending the whole build with
                        // a KDBizException.
                        Method specialIdMethod = target.getMethod("get" + langSpecialId);
                        Object specialId = specialIdMethod.invoke(value);
                        // Items whose id getter returns null have no key and are skipped.
                        if (specialId == null) {
                            continue;
                        }
                        for (String langField : langFields) {
                            Method getLocaleValue = target.getMethod("get" + langField + "L");
                            LocaleValue localeValue = (LocaleValue) getLocaleValue.invoke(value);
                            if (localeValue != null) {
                                // For control "t1", field "items", langField "Title" and item id 5
                                // the key is "t1.items.Title.5".
                                String key = control.getId() + "." + field.getName() + "." + langField + "." + specialId;
                                buildLocaleDataImpl(key2LocaleValueMap, lang, defaultLang, localeDataMap, key, localeValue);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // One reflection failure aborts the whole control tree, not only the field being read.
            throw new KDBizException(e.getMessage());
        }
        return localeDataMap;
    }

    /**
     * Merges stored translations into value, then records its text for lang, or for defaultLang
     * when lang has no non-empty text; if neither has text the key is left out. Example: value
     * {zh_CN: "Total"}, stored {en_US: "Sum"}: lang en_US puts "Sum"; lang ja_JP with defaultLang
     * zh_CN puts "Total"; ja_JP with a null defaultLang puts nothing.
     */
    private void buildLocaleDataImpl(Map<String, Map<String, Object>> key2LocaleValueMap, String lang, String defaultLang, Map<String, Object> localeDataMap, String key, LocaleValue value) {
        Map<String, Object> localeValueMap = key2LocaleValueMap.get(key);
        //当前语言没有数据时会返回null,这里进行merge，不然会失去翻译
        mergeMap2LocaleValue(value, localeValueMap);
        Object textValue;
        if (!StringUtils.isEmpty(textValue = value.get(lang))) {
            localeDataMap.put(key, textValue);
        } else {
            //如有默认语言，则用默认语言兜底
            if (defaultLang != null) {
                Object defaultValue = value.get(defaultLang);
                if (!StringUtils.isEmpty(defaultValue)) {
                    localeDataMap.put(key, defaultValue);
                }
            }
        }
    }

    /**
     * Copies each non-empty stored entry over the same language in value, changing value in place,
     * so stored translations win over texts already in it and empty stored entries never erase
     * them; a null on either side does nothing.
     */
    private void mergeMap2LocaleValue(LocaleValue value, Map<String, Object> localeValueMap) {
        if (localeValueMap == null || value == null) {
            return;
        }
        localeValueMap.forEach((localeId, data) -> {
            if (!StringUtils.isEmpty(data)) {
                value.put(localeId, data);
            }
        });
    }


    /**
     * 基础数据构造
     */
    private Map<String, Object> buildLocaleDataChild(List childs, Map<String, Map<String, Object>> oriDataMap, String lang, String defaultLang) {
        // A null or empty child list gives an empty map.
        Map<String, Object> localeDataMap = new HashMap<>(16);
        if (childs == null || childs.isEmpty()) {
            return localeDataMap;
        }
        // The raw list is read as pages of controls; each control is handled by the converter for
        // its own type, which may differ from this one.
        List<List<Control>> pages = childs;
        for (List<Control> page : pages) {
            for (Control item : page) {
                AbstractMetatataConvert<Control> dataConvert = getChildConvert(item.getType());
                localeDataMap.putAll(dataConvert.buildLocaleData(item, oriDataMap, lang, defaultLang));
            }
        }
        return localeDataMap;
    }


    /**
     * 更新翻译前台数据
     *
     * @param control
     * @param oriLocaleMap
     * @param tarLocaleMap
     * @return
     */
    protected Map<String, LocaleValue> mergeBuildDataMap(Control control, Map<String, Map<String, Object>> oriLocaleMap, Map<String, Map<String, Object>> tarLocaleMap, String curLang) {
        // Folds a bean edited in curLang into oriLocaleMap (key to language to text), writes texts
        // per language into tarLocaleMap (language to key to text) and returns the LocaleValue now
        // held for each key; bean fields are updated to match. tarLocaleMap must already hold a
        // map for oriLang, and for curLang when it differs, since langConvertProcess writes into
        // them without creating them.
        Map<String, Field> fieldMap = getAllFields(control);
        Map<String, LocaleValue> newCacheMap = new HashMap<>(16);
        try {
            for (Map.Entry<String, Field> entry : fieldMap.entrySet()) {
                Field field = entry.getValue();
                ControlField annotation = field.getAnnotation(ControlField.class);
                if (isFieldEqual(annotation, ControlField.Type.CHILDS)) {
                    //getter方法获取子元素
                    Object fieldValue = getFieldValue(control, field);
                    List childs = (List) fieldValue;
                    // Children are merged page by page through mergeBuildDataMapChild, which calls
                    // back into this method for each control.
                    newCacheMap.putAll(mergeBuildDataMapChild(childs, oriLocaleMap, tarLocaleMap, curLang));
                    continue;
                }
                if (isFieldEqual(annotation, ControlField.Type.CONTROL)) {
                    Object fieldValue = getFieldValue(control, field);
                    // Nested controls are merged by this converter's own method, not by the
                    // converter for their type.
                    Map<String, LocaleValue> valueMap = mergeBuildDataMap((Control) fieldValue, oriLocaleMap, tarLocaleMap, curLang);
                    newCacheMap.putAll(valueMap);
                    continue;
                }
                if (field.getType() == LocaleValue.class) {
                    LocaleValue value = (LocaleValue) getFieldValue(control, field);
                    if (value == null) {
                        continue;
                    }
                    // Translatable fields go through langConvertProcess; other LocaleValue fields
                    // through localeValueProcess, which merges the edit into the cached
                    // per-language map.
                    if (annotation != null && annotation.langConvert()) {
                        String key = control.getId() + "." + field.getName();
                        //国际化转换需要执行的逻辑
                        langConvertProcess(key, control, oriLocaleMap, tarLocaleMap, curLang, newCacheMap, field, value);
                    } else {
                        //常规的还是走正常的逻辑
                        localeValueProcess(control, oriLocaleMap, curLang, newCacheMap, field, annotation, value);
                    }
                } else if (isFieldEqual(annotation, ControlField.Type.FORMULA)) {
                    //公式计算值处理
                    if (field.getType() == List.class) {
                        List<Object> formulas = (List) getFieldValue(control, field);
                        if (formulas == null) {
                            continue;
                        }
                        // formulaName names the entry of each formula map holding its text; the
                        // per-language map sits beside it under the same name plus "L".
                        String formulaName = annotation.formulaName();
                        for (Object formula : formulas) {
                            if (!(formula instanceof Map)) {
                                continue;
                            }
                            Map<String, Object> formulaMap = (Map) formula;
                            // The per-language map under formulaName plus "L" is taken out of the
                            // formula map, so it does not stay in the saved formula; the edited
                            // text is added under curLang, as an empty string when the formula has
                            // none.
                            Map<String, Object> formulaNameMap = (Map) formulaMap.remove(formulaName + "L");
                            if (formulaNameMap == null) {
                                formulaNameMap = new HashMap<>(8);
                            }
                            formulaNameMap.put(curLang, formulaMap.getOrDefault(formulaName, ""));
                            LocaleValue localeValue = mapToLocalValue(formulaNameMap);
                            // getFormulaFieldId may store a new "id" in the formula map here,
                            // keeping its key stable for later walks.
                            String id = getFormulaFieldId(formulaMap);
                            String key = getFormulaFieldLocaleKey(field, control.getId(), id);
                            Map<String, Object> oriLocalValue;
                            Object oriValue;
                            //从前端过来的值始终是当前操作的语言，国际化的原始值是缓存在oriLocaleMap，所以要用原始
                            if ((oriLocalValue = oriLocaleMap.get(key)) != null) {
                                if ((oriValue = oriLocalValue.get(this.oriLang)) != null) {
                                    formulaMap.put(formulaName, oriValue);
                                }
                            }
                            //国际化转换
                            langConvertProcess(key, control, oriLocaleMap, tarLocaleMap, curLang, newCacheMap, null, localeValue);
                        }
                        continue;
                    }
                } else if (isFieldEqual(annotation, ControlField.Type.SPECIAL) && !StringUtils.isEmpty(annotation.langFields())) {
                    Object fieldValue = getFieldValue(control, field);
                    if (!(fieldValue instanceof List)) {
                        continue;
                    }
                    List<Object> specialValues = (List) fieldValue;
                    String[] langFields = annotation.langFields().split(",");
                    if (langFields.length <= 0) {
                        continue;
                    }
                    Class<?> target = annotation.target();
                    String langSpecialId = annotation.langSpecialId();
                    for (Object specialValue : specialValues) {
                        Method specialIdMethod = target.getMethod("get" + langSpecialId);
                        Object specialId = specialIdMethod.invoke(specialValue);
                        if (specialId == null) {
                            continue;
                        }
                        for (String langField : langFields) {
                            Method getLocaleValueMethod = target.getMethod("get" + langField + "L");
                            LocaleValue localeValue = (LocaleValue) getLocaleValueMethod.invoke(specialValue);
                            if (localeValue != null) {
                                String key = control.getId() + "." + field.getName() + "." + langField + "." + specialId;
                                Map<String, Object> oriLocalValue;
                                Object oriValue;
                                //从前端过来的值始终是当前操作的语言，国际化的原始值是缓存在oriLocaleMap，所以要用原始
                                if ((oriLocalValue = oriLocaleMap.get(key)) != null) {
                                    if ((oriValue = oriLocalValue.get(this.oriLang)) != null) {
                                        // Each item's langField property is reset through its
                                        // String setter to the cached original text, as formula
                                        // texts are reset above.
                                        Method setLocaleValueMethod = target.getMethod("set" + langField, String.class);
                                        setLocaleValueMethod.invoke(specialValue, oriValue.toString());
                                    }
                                }
                                // As with formulas, no field is passed, so only the maps change;
                                // the item's own LocaleValue serves as the edited value.
                                langConvertProcess(key, control, oriLocaleMap, tarLocaleMap, curLang, newCacheMap, null, localeValue);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure in any field or nested control aborts the merge with the message of the
            // cause.
            throw new KDBizException(e.getMessage());
        }
        return newCacheMap;
    }

    /**
     * Returns the map's "id" as text, generating a short id with Uuid8 and storing it when
     * missing, so the formula map is changed on first use.
     */
    private String getFormulaFieldId(Map<String, Object> formulaMap) {
        Object id;
        if ((id = formulaMap.get("id")) == null) {
            id = Uuid8.generateShortUuid();
            formulaMap.put("id", id);
        }
        return id.toString();
    }

    /**
     * Decides how an edit in curLang affects a translatable key; currentValue comes from
     * value.getValueIfPresent(). The branch depends on whether curLang is oriLang and whether
     * oriLocaleMap already holds translations for the key.
     */
    private void langConvertProcess(String key, Control control, Map<String, Map<String, Object>> oriLocaleMap, Map<String, Map<String, Object>> tarLocaleMap, String curLang, Map<String, LocaleValue> newCacheMap, Field field, LocaleValue value) throws Exception {
        Object currentValue = value.getValueIfPresent();
        Map<String, Object> oriLocaleValue = oriLocaleMap.get(key);
        // Editing in a language other than oriLang: the original-language text must not be
        // overwritten by the edit.
        if (!this.oriLang.equals(curLang)) {
            if (oriLocaleValue != null) {
                //未回到当前语言，存在翻译数据，直接更新到原始
                Object oriLangValue;
                if (kd.bos.dataentity.utils.StringUtils.isNotBlank((oriLangValue = oriLocaleValue.get(this.oriLang)))) {
                    // The stored original text is recorded again for oriLang;
                    // tarLocaleMap.get(oriLang) must exist or this throws.
                    tarLocaleMap.get(this.oriLang).put(key, oriLangValue);
                }
                // Removes curLang from the cached map itself, so the rebuilt LocaleValue keeps the
                // other languages and the edit, when recorded, lives in tarLocaleMap.
                oriLocaleValue.remove(curLang);
                // The edit is recorded for curLang only when non-blank and different from the
                // original. Example: original "Total", edit "Sum" in en_US puts "Sum" under en_US
                // for the key; an edit of "Total" records nothing.
                if (currentValue != null && !currentValue.equals(oriLangValue) && kd.bos.dataentity.utils.StringUtils.isNotBlank(currentValue)) {
                    tarLocaleMap.get(curLang).put(key, currentValue);
                }
                LocaleValue localeValue = mapToLocalValue(oriLocaleValue);
                setFieldValue(control, field, localeValue);
                newCacheMap.put(key, localeValue);
            } else {
                //国际化清空适配
                if (kd.bos.dataentity.utils.StringUtils.isNotBlank(currentValue)) {
                    tarLocaleMap.get(this.oriLang).put(key, currentValue);
                }
                // The new LocaleValue holds currentValue under oriLang, with oriLang also as its
                // default language.
                LocaleValue<Object> oriLangValue = new LocaleValue<>(this.oriLang, currentValue, this.oriLang);
                setFieldValue(control, field, oriLangValue);
                newCacheMap.put(key, oriLangValue);
            }
        } else {
            // Editing in the original language: the edit replaces the cached original text while
            // translations in other languages are kept.
            if (oriLocaleValue != null) {
                LocaleValue localeValue = mapToLocalValue(oriLocaleValue);
                //使用当前值覆盖原始值
                localeValue.put(this.oriLang, currentValue);
                Object resValue;
                // resValue reads back the text just put, so a blank edit records nothing for
                // oriLang, though the LocaleValue still carries it.
                if (kd.bos.dataentity.utils.StringUtils.isNotBlank((resValue = localeValue.get(this.oriLang)))) {
                    tarLocaleMap.get(this.oriLang).put(key, resValue);
                }
                setFieldValue(control, field, localeValue);
                newCacheMap.put(key, localeValue);
            } else {
                // With nothing cached the value is kept as it came and the field is not rewritten.
                if (kd.bos.dataentity.utils.StringUtils.isNotBlank(currentValue)) {
                    tarLocaleMap.get(this.oriLang).put(key, currentValue);
                }
                newCacheMap.put(key, value);
            }
        }
    }

    /**
     * Merges a non-translatable LocaleValue edited in curLang with its cached per-language map.
     * The cache is converted according to the annotation: OBJECT turns each entry into the target
     * class, SPECIAL calls the target's static toLocalObject, anything else copies the map as it
     * is.
     */
    private void localeValueProcess(Control control, Map<String, Map<String, Object>> oriLocaleMap, String curLang, Map<String, LocaleValue> newCacheMap, Field field, ControlField annotation, LocaleValue value) throws Exception {
        String key = control.getId() + "." + field.getName();
        Map<String, Object> cacheValueMap = oriLocaleMap.get(key);
        if (cacheValueMap == null) {
            if (value == null) {
                return;
            }
            //只有一个值且没有默认值时，补充default
            if (value.getDefaultValue() == null && value.size() == 1) {
                value.putDefault();
            }
            newCacheMap.put(key, value);
            return;
        }
        LocaleValue localeValue = null;
        if (isFieldEqual(annotation, ControlField.Type.OBJECT)) {
            Class<?> clazz = annotation.target();
            localeValue = toLocalObject(cacheValueMap, clazz);
        } else if (isFieldEqual(annotation, ControlField.Type.SPECIAL)) {
            Class<?> clazz = annotation.target();
            Method method = clazz.getMethod("toLocalObject", Object.class);
            localeValue = (LocaleValue) method.invoke(null, cacheValueMap);
        } else {
            localeValue = mapToLocalValue(cacheValueMap);
        }
        // The edited value is the curLang entry, or the value's own default when curLang has none.
        Object curLangValue = value.get(curLang);
        //当前语言没取到值，取多语对象内部默认值
        if (curLangValue == null) {
            curLangValue = value.getDefaultValue();
        }
        String defaultLang = getDefaultLang();
        localeValue.setDefaultLang(defaultLang);
        // Under LayoutUnify, annotated fields not marked langIsolate keep a single entry;
        // otherwise the edit goes under curLang and fills the default language only when absent.
        // Example: cache {zh_CN: 12, en_US: 14}, edit 16 in en_US, default zh_CN: unify gives
        // {zh_CN: 16}, the other branch {zh_CN: 12, en_US: 16}. A null annotation always takes the
        // second branch.
        if (langLayout == LangLayout.LayoutUnify && annotation != null && !annotation.langIsolate()) {
            localeValue.clear();
            localeValue.put(defaultLang, curLangValue);
        } else {
            localeValue.put(curLang, curLangValue);
            localeValue.putIfAbsent(defaultLang, curLangValue);
        }
        // The merged value is written back to the bean and also returned under the key.
        setFieldValue(control, field, localeValue);
        newCacheMap.put(key, localeValue);
    }

    /**
     * 递归更新翻译后的数据到原始数据里
     *
     * @param childs
     * @param oriLocaleMap
     * @param tarLocaleMap
     * @param curLang
     * @return
     */
    protected Map<String, LocaleValue> mergeBuildDataMapChild(List childs, Map<String, Map<String, Object>> oriLocaleMap, Map<String, Map<String, Object>> tarLocaleMap, String curLang) {
        // Null or empty children give an empty map; otherwise each control of each page is merged
        // by this converter's mergeBuildDataMap and the results combined.
        Map<String, LocaleValue> newLocalValueMap = new HashMap<>(16);
        if (childs == null || childs.isEmpty()) {
            return newLocalValueMap;
        }
        List<List<Control>> pages = childs;
        for (List<Control> page : pages) {
            for (Control item : page) {
                newLocalValueMap.putAll(mergeBuildDataMap(item, oriLocaleMap, tarLocaleMap, curLang));
            }
        }

        return newLocalValueMap;
    }

    protected void mergeLocaleDataMap(Control control, Map<String, Map<String, Object>> localValueMap) {
        // Fills the bean's translatable LocaleValues from localValueMap, here nested as language
        // to key to text, the reverse of the other walks. The branches are exclusive, so a CHILDS
        // or CONTROL field is only recursed into.
        Map<String, Field> fieldMap = getAllFields(control);
        try {
            for (Map.Entry<String, Field> entry : fieldMap.entrySet()) {
                Field field = entry.getValue();
                ControlField annotation = field.getAnnotation(ControlField.class);
                if (isFieldEqual(annotation, ControlField.Type.CHILDS)) {
                    List value = (List) getFieldValue(control, field);
                    mergeLocaleDataMapChild(value, localValueMap);
                } else if (isFieldEqual(annotation, ControlField.Type.CONTROL)) {
                    Object fieldValue = getFieldValue(control, field);
                    String convertType = ((Control) fieldValue).getType();
                    // Each nested control is handled by the converter registered for its type.
                    AbstractMetatataConvert<Control> dataConvert = PrintMetadataProxy.getDataConvert(convertType);
                    dataConvert.mergeLocaleDataMap((Control) fieldValue, localValueMap);
                } else if (isFieldEqual(annotation, ControlField.Type.FORMULA) && field.getType() == List.class) {
                    String formulaName = annotation.formulaName();
                    List<Object> fieldValue = (List) getFieldValue(control, field);
                    if (fieldValue == null) {
                        continue;
                    }
                    for (Object formula : fieldValue) {
                        if (!(formula instanceof Map)) {
                            continue;
                        }
                        Map<String, Object> formulaMap = (Map) formula;
                        String id = getFormulaFieldId(formulaMap);
                        String key = getFormulaFieldLocaleKey(field, control.getId(), id);
                        // A fresh LocaleValue is stored on each formula under formulaName plus
                        // "L", replacing any earlier one, and filled from every language's map;
                        // toDesignerMetadata later takes it out again.
                        LocaleValue<String> localeValue = new LocaleValue<>();
                        formulaMap.put(formulaName + "L", localeValue);
                        mergeLocaleDataMapImpl(localValueMap, localeValue, key);
                    }
                } else if (field.getType() == LocaleValue.class) {
                    // Only langConvert fields are filled; a null field value is passed on and
                    // mergeLocaleDataMapImpl ignores it.
                    if (annotation == null || !annotation.langConvert()) {
                        continue;
                    }
                    LocaleValue value = (LocaleValue) getFieldValue(control, field);
                    String key = control.getId() + "." + field.getName();
                    mergeLocaleDataMapImpl(localValueMap, value, key);
                } else if (isFieldEqual(annotation, ControlField.Type.SPECIAL) && !StringUtils.isEmpty(annotation.langFields())) {
                    Object fieldValue = getFieldValue(control, field);
                    if (!(fieldValue instanceof List)) {
                        continue;
                    }
                    List<Object> specialValues = (List) fieldValue;
                    String[] langFields = annotation.langFields().split(",");
                    if (langFields.length <= 0) {
                        continue;
                    }
                    Class<?> target = annotation.target();
                    String langSpecialId = annotation.langSpecialId();
                    for (Object specialValue : specialValues) {
                        Method specialIdMethod = target.getMethod("get" + langSpecialId);
                        Object specialId = specialIdMethod.invoke(specialValue);
                        if (specialId == null) {
                            continue;
                        }
                        for (String langField : langFields) {
                            Method getLocaleValue = target.getMethod("get" + langField + "L");
                            LocaleValue localeValue = (LocaleValue) getLocaleValue.invoke(specialValue);
                            if (localeValue != null) {
                                String key = control.getId() + "." + field.getName() + "." + langField + "." + specialId;
                                mergeLocaleDataMapImpl(localValueMap, localeValue, key);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new KDBizException(e.getMessage());
        }
    }

    /**
     * For each language, copies that language's non-empty text for key into value. Example:
     * {en_US: {"t1.text": "Name"}, ja_JP: {}} adds en_US "Name" and leaves ja_JP out. Every inner
     * map must be non-null, since get is called on it directly.
     */
    private void mergeLocaleDataMapImpl(Map<String, Map<String, Object>> localValueMap, LocaleValue value, String key) {
        localValueMap.forEach((lang, localValue) -> {
            Object local = localValue.get(key);
            if (!StringUtils.isEmpty(local) && value != null) {
                value.put(lang, local);
            }
        });
    }

    private void mergeLocaleDataMapChild(List value, Map<String, Map<String, Object>> localValueMap) {
        // The list is not checked for null here, so a CHILDS field reached through this walk must
        // hold a list of pages, empty or not.
        List<List<Control>> pages = value;
        for (List<Control> page : pages) {
            for (Control control : page) {
                mergeLocaleDataMap(control, localValueMap);
            }
        }
    }

    /**
     * 把对应属性值进行多语言适配
     *
     * @param field
     * @param value
     * @param lang
     * @return
     * @throws Exception
     */
    protected LocaleValue convertToLocalValue(Field field, Object value, String lang) throws Exception {
        // With lang null the raw value is already per-language: OBJECT converts each entry to the
        // target class, SPECIAL calls the target's static toLocalObject, a Map is copied entry by
        // entry, and anything else is wrapped as one LocaleValue. With lang set, the raw value is
        // one language's text, converted whole for OBJECT or SPECIAL and then stored under lang.
        ControlField controlField = field.getAnnotation(ControlField.class);
        if (lang == null) {
            if (isFieldEqual(controlField, ControlField.Type.OBJECT)) {
                Class<?> clazz = controlField.target();
                value = toLocalObject((Map) value, clazz);
            } else if (isFieldEqual(controlField, ControlField.Type.SPECIAL)) {
                Class<?> clazz = controlField.target();
                Method method = clazz.getMethod("toLocalObject", Object.class);
                value = method.invoke(null, value);
                localValueSetDefaultLang(value);
            } else if (value instanceof Map) {
                value = mapToLocalValue((Map) value);
            } else {
                // The wrapped value and the SPECIAL result get getDefaultLang as default language;
                // mapToLocalValue and toLocalObject set it themselves.
                value = new LocaleValue<>(value);
                localValueSetDefaultLang(value);
            }
        } else {
            if (isFieldEqual(controlField, ControlField.Type.OBJECT)) {
                Class<?> clazz = controlField.target();
                value = toObject(value, clazz);
            } else if (isFieldEqual(controlField, ControlField.Type.SPECIAL)) {
                Class<?> clazz = controlField.target();
                Method method = clazz.getMethod("toObject", Object.class);
                value = method.invoke(null, value);
            }
            // Example: lang en_US, value "Name", oriLang zh_CN gives a LocaleValue with en_US
            // "Name" and default language zh_CN.
            value = new LocaleValue<>(lang, value, this.getDefaultLang());
        }
        return (LocaleValue) value;
    }

    /**
     * Sets the default language only on a LocaleValue; anything else passes through unchanged.
     */
    private void localValueSetDefaultLang(Object value) {
        if (value instanceof LocaleValue) {
            ((LocaleValue<?>) value).setDefaultLang(this.getDefaultLang());
        }
    }

    /**
     * Adapts one raw value to its field before setting it: LocaleValue fields go through
     * convertToLocalValue, OBJECT fields through a JSON round trip, SPECIAL fields through the
     * target's static toObject, and strings are parsed for int and boolean fields.
     */
    protected void setValue(T bean, Field field, Object value, String lang) {
        try {
            Class<?> type = field.getType();
            ControlField annotation = field.getAnnotation(ControlField.class);
            if (type == LocaleValue.class) {
                value = convertToLocalValue(field, value, lang);
            } else {
                if (isFieldEqual(annotation, ControlField.Type.OBJECT)) {
                    Class<?> clazz = annotation.target();
                    value = toObject(value, clazz);
                } else if (isFieldEqual(annotation, ControlField.Type.SPECIAL)) {
                    Class<?> clazz = annotation.target();
                    Method method = clazz.getMethod("toObject", Object.class);
                    value = method.invoke(null, value);
                }
                // Only primitive int fields parse strings: "12" becomes 12, while "12.5" throws
                // NumberFormatException, reported below with the field name.
                if (type == int.class && value instanceof String) {
                    value = Integer.parseInt(value.toString());
                }
                if (type == boolean.class || type == Boolean.class) {
                    if (value instanceof String) {
                        // parseBoolean gives true only for "true" in any letter case; any other
                        // string, "1" included, becomes false.
                        value = Boolean.parseBoolean(value.toString());
                    }
                }
            }
            //兼容升级，通过注解把值同步到替换属性的LocaleValue里
            String replaceFieldName;
            // A field naming a replaceField also feeds that field: the value as text goes into a
            // new LocaleValue under lang, or under oriLang when lang is null, with null written as
            // an empty string. If the source map also sets the replacement field, whichever key
            // convert reaches later wins.
            if (annotation != null && !StringUtils.isEmpty(replaceFieldName = annotation.replaceField())) {
                Map<String, Field> allFields = getAllFields(bean);
                Field replaceField = allFields.get(replaceFieldName);
                if (replaceField != null) {
                    LocaleValue<String> localeValue = new LocaleValue<>();
                    if (lang == null) {
                        localeValue.put(this.oriLang, value == null ? "" : value.toString());
                    } else {
                        localeValue.put(lang, value == null ? "" : value.toString());
                    }
                    setFieldValue(bean, replaceField, localeValue);
                }
            }
            setFieldValue(bean, field, value);
        } catch (Exception e) {
            // Any failure is wrapped with the print-exception code and the field name filled into
            // the message.
            throw new KDException(e, new ErrorCode("print-exception", "Field Set Value Error,Field = %s"), field.getName());
        }
    }

    /**
     * 转为前台的可用数据
     *
     * @param bean
     * @return
     */
    protected final DesignerMetadata toDesignerMetadata(T bean, String lang) {
        // Flattens a bean for the designer front end: metadata maps field names to plain values in
        // lang, and the locale map keeps the full LocaleValues by control key so every language
        // can be saved.
        DesignerMetadata designerMetadata = new DesignerMetadata();
        Map<String, Object> metadata = new HashMap<>();
        Map<String, LocaleValue<?>> localValueMap = new HashMap<>();
        Map<String, Field> fieldMap = getAllFields(bean);
        try {
            for (Map.Entry<String, Field> entry : fieldMap.entrySet()) {
                Field field = entry.getValue();
                ControlField annotation = field.getAnnotation(ControlField.class);
                // IGNORE fields are left out of both maps.
                if (isFieldEqual(annotation, ControlField.Type.IGNORE)) {
                    continue;
                }
                String key = entry.getKey();
                Object value = getFieldValue(bean, field);
                // A nested control is flattened by its type's converter; its metadata map replaces
                // the value and its locale entries are merged in.
                if (isFieldEqual(annotation, ControlField.Type.CONTROL)) {
                    Control control = (Control) value;
                    String convertType = control.getType();
                    AbstractMetatataConvert<Control> dataConvert = PrintMetadataProxy.getDataConvert(convertType);
                    DesignerMetadata ret = dataConvert.toDesignerMetadata(control, lang);
                    value = ret.getMetadata();
                    localValueMap.putAll(ret.getLocaleValueMap());
                }
                // CHILDS fields go to the childsToDesign hook and are not put in metadata here.
                if (isFieldEqual(annotation, ControlField.Type.CHILDS)) {
                    List list = (List) value;
                    childsToDesign(metadata, list, localValueMap, lang);
                    continue;
                }
                //公式计算取值
                if (isFieldEqual(annotation, ControlField.Type.FORMULA)) {
                    String formulaName;
                    // Formulas are only handled on beans with an id field and a list value;
                    // otherwise the FORMULA value reaches metadata as it is.
                    if (fieldMap.containsKey("id")) {
                        if (value instanceof List) {
                            formulaName = annotation.formulaName();
                            String id = (String) getFieldValue(bean, fieldMap.get("id"));
                            List<Object> formulas = (List) value;
                            for (Object formula : formulas) {
                                if (!(formula instanceof Map)) {
                                    continue;
                                }
                                Map<String, Object> formulaField = (Map) formula;
                                // The LocaleValue stored by mergeLocaleDataMap is taken out of the
                                // formula map, and its text for lang, when present, replaces the
                                // formula text; without one, a LocaleValue is built from the
                                // current text under lang alone.
                                Object formulaNameL = formulaField.remove(formulaName + "L");
                                LocaleValue<String> localeValue;
                                if (formulaNameL instanceof LocaleValue) {
                                    localeValue = (LocaleValue) formulaNameL;
                                    String curValue = localeValue.get(lang);
                                    if (curValue != null) {
                                        formulaField.put(formulaName, curValue);
                                    }
                                } else {
                                    String curValue = String.valueOf(formulaField.getOrDefault(formulaName, ""));
                                    localeValue = new LocaleValue<>();
                                    localeValue.put(lang, curValue);
                                }
                                String formulaFieldId = getFormulaFieldId(formulaField);
                                // Same controlId.fieldName.formulaId key as the other walks, built
                                // from the bean's id field.
                                localValueMap.put(getFormulaFieldLocaleKey(field, id, formulaFieldId), localeValue);
                            }
                            // The formula list, now without the "L" entries, goes into metadata;
                            // the put at the end of the loop stores the same list again.
                            metadata.put(key, formulas);
                        }
                    }
                } else if (isFieldEqual(annotation, ControlField.Type.SPECIAL) && !StringUtils.isEmpty(annotation.langFields())) {
                    Object fieldValue = getFieldValue(bean, field);
                    if (!(fieldValue instanceof List)) {
                        continue;
                    }
                    List<Object> specialValues = (List) fieldValue;
                    String[] langFields = annotation.langFields().split(",");
                    if (langFields.length <= 0) {
                        continue;
                    }
                    Class<?> target = annotation.target();
                    String langSpecialId = annotation.langSpecialId();
                    for (Object specialValue : specialValues) {
                        Method specialIdMethod = target.getMethod("get" + langSpecialId);
                        Object specialId = specialIdMethod.invoke(specialValue);
                        if (specialId == null) {
                            continue;
                        }
                        for (String langField : langFields) {
                            Method getLocaleValue = target.getMethod("get" + langField + "L");
                            LocaleValue localeValue = (LocaleValue) getLocaleValue.invoke(specialValue);
                            if (localeValue != null) {
                                //用当前语言的值回填属性
                                Object curValue;
                                // Each item's langField property is set to its text in lang, when
                                // present, so the front end sees the current language.
                                if ((curValue = localeValue.get(lang)) != null) {
                                    Method setLangFieldMethod = target.getMethod("set" + langField, String.class);
                                    setLangFieldMethod.invoke(specialValue, curValue.toString());
                                }
                                String specialKey = bean.getId() + "." + field.getName() + "." + langField + "." + specialId;
                                localValueMap.put(specialKey, localeValue);
                            }
                        }
                    }
                }
                // LocaleValue fields are reduced to one value: the lang entry, else the result of
                // getValueIfPresent.
                if (value instanceof LocaleValue) {
                    LocaleValue localeValue = (LocaleValue) value;
                    //过滤当前语言数据，前台没得处理
                    value = localeValue.get(lang);
                    if (value == null) {
                        value = localeValue.getValueIfPresent();
                    }
                    //如果属于模板数据，直接塞到map里，后面直接存储
                    if (fieldMap.containsKey("id") && fieldMap.containsKey("type")) {
                        Field idField = fieldMap.get("id");
                        String id = (String) getFieldValue(bean, idField);
                        localValueMap.put(id + "." + field.getName(), localeValue);
                    }
                    //前台不处理的value不放入metadata
                    if (annotation != null && annotation.frontendIgnore()) {
                        continue;
                    }
                }
                metadata.put(key, value);
            }
        } catch (Exception e) {
            // A failure in any field aborts the whole conversion with the message of the cause.
            throw new KDBizException(e.getMessage());
        }
        designerMetadata.setMetadata(metadata);
        designerMetadata.setLocaleValueMap(localValueMap);
        return designerMetadata;
    }

    /**
     * Example: control "t1", field "formulas", formula id "f1" gives "t1.formulas.f1".
     */
    private String getFormulaFieldLocaleKey(Field field, String id, String formulaFieldId) {
        return id + "." + field.getName() + "." + formulaFieldId;
    }

    /**
     * Hook for container types to flatten their child pages into metadata and localValueMap; the
     * base does nothing, so children appear in neither map unless a subclass overrides it.
     */
    protected void childsToDesign(Map<String, Object> metadata, List childs, Map<String, LocaleValue<?>> localValueMap, String curLang) {

    }


    /**
     * Converts by serializing value to JSON with fastjson and parsing the text as clazz, so a map
     * or bean whose property names match becomes a new instance of clazz.
     */
    private static Object toObject(Object value, Class clazz) {
        String str = JSONObject.toJSONString(value);
        return JSONObject.parseObject(str, clazz);
    }

    /**
     * Converts each language's entry to clazz the same way and sets getDefaultLang as default
     * language.
     */
    private LocaleValue toLocalObject(Map<String, Object> map, Class clazz) {
        LocaleValue localeValue = new LocaleValue();
        localeValue.setDefaultLang(getDefaultLang());
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object obj = entry.getValue();
            Object converted = toObject(obj, clazz);
            localeValue.put(entry.getKey(), converted);
        }
        return localeValue;
    }

    /**
     * Copies every entry, null values included, into a new LocaleValue with getDefaultLang as
     * default; the source map is left unchanged.
     */
    private LocaleValue mapToLocalValue(Map<String, Object> values) {
        LocaleValue val = new LocaleValue();
        val.setDefaultLang(getDefaultLang());
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            val.put(entry.getKey(), entry.getValue());
        }
        return val;
    }


    /**
     * Applies localeValueProcess's merge to every LocaleValue field whatever its langConvert flag:
     * the value edited in lang is merged with localeValueMap (key to language to text), set on the
     * bean and returned by key. FORMULA and SPECIAL lists are not visited in this walk.
     */
    protected Map<String, LocaleValue> mergeMetedata(Control control, Map<String, Map<String, Object>> localeValueMap, String lang) {
        Map<String, Field> fieldMap = getAllFields(control);
        Map<String, LocaleValue> newLocalValueMap = new HashMap<>(16);
        try {
            for (Map.Entry<String, Field> entry : fieldMap.entrySet()) {
                Field field = entry.getValue();
                ControlField annotation = field.getAnnotation(ControlField.class);
                if (isFieldEqual(annotation, ControlField.Type.CHILDS)) {
                    //getter方法获取子元素
                    Object fieldValue = getFieldValue(control, field);
                    List childs = (List) fieldValue;
                    // Children go to the mergeChilds hook, which the base answers with an empty
                    // map.
                    newLocalValueMap.putAll(mergeChilds(control, childs, localeValueMap, lang));
                    continue;
                }
                if (isFieldEqual(annotation, ControlField.Type.CONTROL)) {
                    Object fieldValue = getFieldValue(control, field);
                    // Nested controls are merged by their type's converter, set up through
                    // getChildConvert.
                    AbstractMetatataConvert<Control> dataConvert = getChildConvert(((Control) fieldValue).getType());
                    Map<String, LocaleValue> valueMap = dataConvert.mergeMetedata((Control) fieldValue, localeValueMap, lang);
                    newLocalValueMap.putAll(valueMap);
                    continue;
                }
                if (field.getType() == LocaleValue.class) {
                    LocaleValue value = (LocaleValue) getFieldValue(control, field);
                    String key = control.getId() + "." + field.getName();
                    Map<String, Object> cacheValueMap = localeValueMap.get(key);
                    if (cacheValueMap == null) {
                        if (value == null) {
                            continue;
                        }
                        //只有一个值且没有默认值时，补充default
                        if (value.getDefaultValue() == null && value.size() == 1) {
                            // A lone language entry with no default value gains a default through
                            // putDefault, as in localeValueProcess.
                            value.putDefault();
                        }
                        newLocalValueMap.put(key, value);
                        continue;
                    }
                    LocaleValue localeValue = null;
                    if (isFieldEqual(annotation, ControlField.Type.OBJECT)) {
                        Class<?> clazz = annotation.target();
                        localeValue = toLocalObject(cacheValueMap, clazz);
                    } else if (isFieldEqual(annotation, ControlField.Type.SPECIAL)) {
                        Class<?> clazz = annotation.target();
                        Method method = clazz.getMethod("toLocalObject", Object.class);
                        localeValue = (LocaleValue) method.invoke(null, cacheValueMap);
                    } else {
                        localeValue = mapToLocalValue(cacheValueMap);
                    }
                    Object curLangValue = value.get(lang);
                    //当前语言没取到值，取多语对象内部默认值
                    if (curLangValue == null) {
                        curLangValue = value.getDefaultValue();
                    }
                    String defaultLang = getDefaultLang();
                    localeValue.setDefaultLang(defaultLang);
                    // Same rule as in localeValueProcess: unify keeps only the edit under the
                    // default language, otherwise the edit goes under lang and fills the default
                    // only when absent.
                    if (langLayout == LangLayout.LayoutUnify && annotation != null && !annotation.langIsolate()) {
                        localeValue.clear();
                        localeValue.put(defaultLang, curLangValue);
                    } else {
                        localeValue.put(lang, curLangValue);
                        localeValue.putIfAbsent(defaultLang, curLangValue);
                    }
                    setFieldValue(control, field, localeValue);
                    newLocalValueMap.put(key, localeValue);
                }
            }
        } catch (Exception e) {
            throw new KDBizException(e.getMessage());
        }
        return newLocalValueMap;
    }

    /**
     * The converter of a control's type, with this converter's layout and original language.
     */
    protected AbstractMetatataConvert<Control> getChildConvert(String convertType) {
        AbstractMetatataConvert<Control> dataConvert = PrintMetadataProxy.getDataConvert(convertType);
        dataConvert.setLangLayout(this.langLayout);
        dataConvert.setOriLang(this.oriLang);
        return dataConvert;
    }

    private String getDefaultLang() {
        // Falls back to zh_CN when oriLang is null or empty, since setOriLang accepts either.
        return StringUtils.isEmpty(this.oriLang) ? "zh_CN" : this.oriLang;
    }


    /**
     * Hook for container types; the base returns a new empty map, so children add no locale
     * entries unless a subclass overrides it.
     */
    protected Map<String, LocaleValue> mergeChilds(Control control, List childs, Map<String, Map<String, Object>> localeValueMap, String lang) {

        return new HashMap<>();

    }


    /**
     * 获取当前类及其父类的属性
     *
     * @param bean
     * @return
     */
    protected Map<String, Field> getAllFields(Control bean) {
        // Cached per class name; the second lookup inside the class lock keeps two threads from
        // building the map twice. The returned map is the cached one, so callers must not change
        // it.
        String key = bean.getClass().getName();
        Map<String, Field> fieldMap = fieldCache.get(key);
        if (fieldMap != null) {
            return fieldMap;
        }
        synchronized (AbstractMetatataConvert.class) {
            fieldMap = fieldCache.get(key);
            if (fieldMap != null) {
                return fieldMap;
            }
            fieldMap = new HashMap<>(16);
            Class tempClass = bean.getClass();
            while (tempClass != null) {
                Field[] fields = tempClass.getDeclaredFields();
                //如果子类有属性和父类一样，优先使用子类的定义
                for (Field field : fields) {
                    // 非合成字段
                    if (!field.isSynthetic() && !fieldMap.containsKey(field.getName())) {
                        fieldMap.put(field.getName(), field);
                    }
                }
                tempClass = tempClass.getSuperclass(); //得到父类,然后赋给自己
            }
            fieldCache.put(key, fieldMap);
        }
        return fieldMap;
    }

    private boolean isFieldEqual(ControlField controlField, ControlField.Type type) {
        // A null annotation matches no type.
        if (controlField == null) {
            return false;
        }
        return controlField.type() == type;
    }

    /**
     * Reads through the JavaBeans getter, not the field; the fontSize property is read as
     * fontSizeF. The two-argument PropertyDescriptor needs both a getter and a setter for the name
     * and throws IntrospectionException otherwise.
     */
    private Object getFieldValue(Object bean, Field field) throws Exception {
        String name = field.getName();
        if ("fontSize".equals(name)) {
            name = name + "F";
        }
        String methodKey = bean.getClass().toString() + name;
        // The fast path reads the cache without the lock; only a miss takes the class lock, which
        // the field and setter caches share.
        Method readMethod = readMethodCache.get(methodKey);
        if (readMethod != null) {
            return readMethod.invoke(bean);
        }
        synchronized (AbstractMetatataConvert.class) {
            readMethod = readMethodCache.get(methodKey);
            if (readMethod == null) {
                PropertyDescriptor propDesc = new PropertyDescriptor(name, bean.getClass());
                readMethod = propDesc.getReadMethod();
                readMethodCache.put(methodKey, readMethod);
            }
        }
        return readMethod.invoke(bean);
    }

    protected void setFieldValue(Object bean, Field field, Object value) throws Exception {
        // A null field is ignored, so callers may pass a field looked up by a name that is absent,
        // and langConvertProcess passes null on purpose.
        if (field == null) {
            return;
        }
        String name = field.getName();
        if ("fontSize".equals(name)) {
            name = name + "F";
        }
        // A LocaleValue<Float> from a parse or the designer cache may hold other numbers or
        // numeric text; each becomes a Float.
        if (value instanceof LocaleValue && "kd.bos.print.api.metedata.LocaleValue<java.lang.Float>".equals(field.getGenericType().getTypeName())) {
            ((LocaleValue<Object>) value).replaceAll((locale, number) -> number == null ? null : Float.valueOf(number.toString()));
        }
        // Same key form and double-checked caching as getFieldValue, for the setter; the value
        // must fit the setter's parameter type or invoke throws IllegalArgumentException.
        String methodKey = bean.getClass().toString() + name;
        Method writeMethod = writeMethodCache.get(methodKey);
        if (writeMethod != null) {
            writeMethod.invoke(bean, value);
            return;
        }
        synchronized (AbstractMetatataConvert.class) {
            writeMethod = writeMethodCache.get(methodKey);
            if (writeMethod == null) {
                PropertyDescriptor propDesc = new PropertyDescriptor(name, bean.getClass());
                writeMethod = propDesc.getWriteMethod();
                writeMethodCache.put(methodKey, writeMethod);
            }
        }
        writeMethod.invoke(bean, value);
    }

    /**
     * Set before the merge walks; getChildConvert copies it onto the converters it returns.
     */
    public void setLangLayout(LangLayout langLayout) {
        this.langLayout = langLayout;
    }

    /**
     * getDefaultLang falls back to zh_CN for null or empty, while the merges use this value as
     * given to key original texts.
     */
    public void setOriLang(String oriLang) {
        this.oriLang = oriLang;
    }
}
