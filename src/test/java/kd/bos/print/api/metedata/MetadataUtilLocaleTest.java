/*
 * Runs MetadataUtil's language handling on templates parsed from JSON. It builds each language's
 * text data, merges translations in, merges a designer's cached values with an edited template,
 * and then combines merging and building. The cache shape is key to a map of language to value,
 * made by the map helper. EDITED takes a langLayout of 0 or 1 and the text typed in the designer.
 * Its other values (x 25, fontSize 9, border top 2) are checked against what the cache holds.
 */
package kd.bos.print.api.metedata;

import static kd.bos.print.api.metedata.MetadataUtilTest.control;
import static kd.bos.print.api.metedata.MetadataUtilTest.designControl;
import static kd.bos.print.api.metedata.MetadataUtilTest.template;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.Tuple;
import kd.bos.print.api.metedata.control.BaseDsControl;
import kd.bos.print.api.metedata.control.Text;
import kd.bos.print.api.metedata.control.grid.datagrid.DataGrid;
import kd.bos.print.api.metedata.control.prop.Border;

/**
 * A template's texts per language: locale data, translations, the designer cache and edits.
 */
class MetadataUtilLocaleTest {

    /** A designer's template in one language: a text at x 25, its caption and a border. */
    static final String EDITED = "{\"id\":\"tpl\",\"type\":\"PrintMetadata\",\"oriLang\":\"zh_CN\","
            + "\"paper\":{\"id\":\"paper\",\"type\":\"Paper\",\"langLayout\":%d},"
            + "\"pages\":[[{\"id\":\"t\",\"type\":\"Text\",\"x\":25,\"fontSize\":9,\"viewText\":\"%s\",\"border\":{\"top\":2}}]]}";

    /**
     * Each test starts with zh_CN as the request language, whatever an earlier test set on the
     * thread.
     */
    @BeforeEach
    void requestLanguage() {
        RequestContext.get().setLang("zh_CN");
    }

    /**
     * Builds a one-key cache map from alternating language and value arguments. For example,
     * map("t.x", "zh_CN", 10) gives {t.x={zh_CN=10}}. An odd argument count throws
     * ArrayIndexOutOfBoundsException.
     */
    static Map<String, Map<String, Object>> map(String key, Object... langAndValue) {
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < langAndValue.length; i += 2) {
            values.put((String) langAndValue[i], langAndValue[i + 1]);
        }
        Map<String, Map<String, Object>> map = new HashMap<>();
        map.put(key, values);
        return map;
    }

    /**
     * fastjson's JSONObject implements Map, so the parsed object is returned as one.
     */
    static Map<String, Object> json(String text) {
        return JSONObject.parseObject(text);
    }

    @Test
    void localeDataTakesTheCacheThenTheTemplateThenTheDefaultLanguage() throws Exception {
        PrintMetadata metadata = MetadataUtil.parseMetadata(template());

        // The language list holds a blank entry and names zh_CN as the default language.
        Map<String, String> data = MetadataUtil.buildLocaleDataMap(metadata, map("memo.bindText", "en_US", "Remark"),
                new String[]{"zh_CN", "en_US", " ", "ja_JP"}, "zh_CN");

        // The sorted keys show that the blank language yields no entry.
        assertEquals(List.of("en_US", "ja_JP", "zh_CN"), data.keySet().stream().sorted().toList());
        Map<String, Object> english = json(data.get("en_US"));
        // For memo.bindText in English, the cached value wins over the template.
        assertEquals("Remark", english.get("memo.bindText"));
        // With no cached value, the template's own English text is used.
        assertEquals("Order", english.get("title.showText"));
        // With neither a cached nor a template English text, the zh_CN default fills in; the next
        // lines show the same for other kinds of key.
        assertEquals("客户", english.get("layoutCell.showText"));
        assertEquals("订单明细", english.get("grid.dataSourceTextL"));
        assertEquals("数量", english.get("grid.sortSettings.BindName.qty"));
        assertEquals("订单", english.get("paper.fileName.f1"));
        assertEquals("金额合计", english.get("memo.formulaData.m1"));
        assertEquals("备注", json(data.get("zh_CN")).get("memo.bindText"));
        // ja_JP has no texts of its own, yet it gets exactly en_US's keys, all filled through the
        // default language.
        assertEquals(english.keySet(), json(data.get("ja_JP")).keySet());
    }

    @Test
    void localeDataLeavesOutTextsALanguageLacksWithoutADefaultLanguage() throws Exception {
        PrintMetadata metadata = MetadataUtil.parseMetadata(template());

        // No default language is given this time.
        Map<String, String> data = MetadataUtil.buildLocaleDataMap(metadata, map("memo.bindText", "ja_JP", "備考"),
                new String[]{"ja_JP"}, null);

        // Only the cached Japanese text remains; every template text without ja_JP is left out.
        assertEquals(Map.of("memo.bindText", "備考"), json(data.get("ja_JP")));
    }

    @Test
    void aFormulaWithoutAnIdGetsOneThatItsKeyUses() throws Exception {
        // Deleting the formula's id from the template JSON.
        PrintMetadata metadata = MetadataUtil.parseMetadata(template().replace("\"id\": \"m1\", ", ""));

        Map<String, Object> data = json(MetadataUtil.buildLocaleDataMap(metadata, new HashMap<>(),
                new String[]{"zh_CN"}, null).get("zh_CN"));

        // The generated id is written back into the formula map itself, so it can be read from the
        // control afterwards.
        Object id = ((Map) ((BaseDsControl) control(metadata, "memo")).getFormulaData().get(0)).get("id");
        // The id has 8 characters, and the data key memo.formulaData.<id> uses that same id.
        assertEquals(8, id.toString().length());
        assertEquals("金额合计", data.get("memo.formulaData." + id));
    }

    @Test
    void translationsGoIntoTheTexts() throws Exception {
        // The root type is PrintTplMetadata here rather than PrintMetadata.
        PrintMetadata metadata = MetadataUtil.parseMetadata(template().replace("\"PrintMetadata\"", "\"PrintTplMetadata\""));
        Map<String, Map<String, Object>> english = new HashMap<>();
        // title.showText is mapped to an empty string.
        english.put("en_US", Map.of("memo.bindText", "Remark", "memo.formulaData.m1", "Total",
                "paper.fileName.f1", "Order", "grid.sortSettings.BindName.qty", "Quantity", "title.showText", ""));

        MetadataUtil.mergeLocaleDataMap(metadata, english);

        assertEquals("Remark", ((BaseDsControl) control(metadata, "memo")).getBindText().get("en_US"));
        // The English title stays "Order", so the empty translation does not replace the existing
        // text.
        assertEquals("Order", ((Text) control(metadata, "title")).getShowText().get("en_US"));
        assertEquals("Quantity", ((DataGrid) control(metadata, "grid")).getSortSettings().get(0).getBindNameL().get("en_US"));
        // Formula and file-name translations are checked through the English designer view, where
        // they appear as formulaName and name.
        DesignerMetadata designer = MetadataUtil.toDesignerMetadata(metadata, "en_US");
        assertEquals("Total", ((Map) ((List) designControl(designer, "memo").get("formulaData")).get(0)).get("formulaName"));
        assertEquals("Order", ((Map) ((List) ((Map) designer.getMetadata().get("paper")).get("fileName")).get(0)).get("name"));
        // The locale map keys the formula by its id, holding only the English value merged in.
        assertEquals(Map.of("en_US", "Total"), designer.getLocaleValueMap().get("memo.formulaData.m1"));
    }

    @Test
    void cacheMergePutsTheCurrentLanguageIntoEveryCachedValue() throws Exception {
        // Parsing with en_US makes the edited values count as English.
        PrintMetadata metadata = MetadataUtil.parseMetadata(String.format(EDITED, 0, "Total"), "en_US");
        // The cache holds four keys: a text in two languages, and a border, position and font size
        // in zh_CN only.
        Map<String, Map<String, Object>> cache = map("t.showText", "zh_CN", "合计", "en_US", "Sum");
        cache.putAll(map("t.border", "zh_CN", Map.of("top", 1)));
        cache.putAll(map("t.x", "zh_CN", 10));
        cache.putAll(map("t.fontSize", "zh_CN", 14));

        // Each cached value gains the template's current en_US value. For instance, the cached
        // English "Sum" becomes the typed "Total", and the border gets en_US with top 2.
        Map<String, LocaleValue> merged = MetadataUtil.mergeMetedata(metadata, cache, "en_US");

        Text text = (Text) control(metadata, "t");
        assertEquals(Map.of("zh_CN", "合计", "en_US", "Total"), merged.get("t.showText"));
        // The control's showText equals the merged value, so the merge is also written into the
        // template.
        assertEquals(text.getShowText(), merged.get("t.showText"));
        // The cached border starts as a plain map but ends up as a Border in the control.
        assertInstanceOf(Border.class, text.getBorder().get("zh_CN"));
        assertEquals(Map.of("zh_CN", Map.of("top", 1), "en_US", Map.of("top", 2)), merged.get("t.border"));
        // One layout for all languages: the size and position keep a single value.
        assertEquals(Map.of("zh_CN", 25), merged.get("t.x"));
        // The cached 14 and the edited 9 both come back as floats, one per language.
        assertEquals(Map.of("zh_CN", 14f, "en_US", 9f), text.getFontSizeF());
        // Printing, reparsing and printing again gives the same text, so the merged template
        // round-trips.
        assertEquals(metadata.toString(), MetadataUtil.parseMetadata(metadata.toString()).toString());
    }

    @Test
    void cacheMergeKeepsAPositionPerLanguageWithALayoutPerLanguage() {
        // langLayout 1 gives each language its own layout.
        PrintMetadata metadata = MetadataUtil.parseMetadata(String.format(EDITED, 1, "Total"), "en_US");

        Map<String, LocaleValue> merged = MetadataUtil.mergeMetedata(metadata, map("t.x", "zh_CN", 10), "en_US");

        // The cached zh_CN x of 10 stays and the edited 25 is added under en_US; with langLayout 0
        // the merge kept only zh_CN 25.
        assertEquals(Map.of("zh_CN", 10, "en_US", 25), merged.get("t.x"));
    }

    @Test
    void thePaperOfATemplateWithoutATypeKeepsItsOwnLanguage() {
        // This template has no root type, and its original language is en_US.
        PrintMetadata metadata = MetadataUtil.parseMetadata("{\"id\":\"tpl\",\"oriLang\":\"en_US\","
                + "\"paper\":{\"id\":\"paper\",\"type\":\"Paper\",\"name\":{\"en_US\":\"A4\"}},"
                + "\"pages\":[[{\"id\":\"t\",\"type\":\"Text\",\"showText\":{\"en_US\":\"Total\"}}]]}");
        // A template in another original language, parsed in between.
        MetadataUtil.parseMetadata(String.format(EDITED, 0, "合计"), "zh_CN");

        // Merging in ja_JP copies the en_US paper name to ja_JP.
        Map<String, LocaleValue> merged = MetadataUtil.mergeMetedata(metadata, map("paper.name", "en_US", "A4"), "ja_JP");
        // The Japanese translation is added beside the English original.
        MetadataUtil.mergeLocaleDataMap(metadata, Map.of("ja_JP", Map.of("t.showText", "合計")));
        Map<String, String> data = MetadataUtil.buildLocaleDataMap(metadata, new HashMap<>(), new String[]{"en_US"}, null);

        assertEquals(Map.of("en_US", "A4", "ja_JP", "A4"), merged.get("paper.name"));
        assertEquals(Map.of("en_US", "Total", "ja_JP", "合計"), ((Text) control(metadata, "t")).getShowText());
        // Building en_US with no default language still finds the English text. This shows the
        // template kept en_US as its original language despite the zh_CN parse in between.
        assertEquals(Map.of("t.showText", "Total"), json(data.get("en_US")));
    }

    @Test
    void anEditInTheOriginalLanguageReplacesTheOriginalText() {
        // The text is typed in zh_CN, which is also the template's original language.
        PrintMetadata metadata = MetadataUtil.parseMetadata(String.format(EDITED, 0, "总计"), "zh_CN");

        Tuple<Map<String, String>, Map<String, LocaleValue>> result = MetadataUtil.mergeBuildDataMap(metadata,
                map("t.showText", "zh_CN", "合计", "en_US", "Sum"), "zh_CN");

        // Only the editing language's data is built.
        assertEquals(List.of("zh_CN"), List.copyOf(result.getItem1().keySet()));
        assertEquals("总计", json(result.getItem1().get("zh_CN")).get("t.showText"));
        // The typed text replaces the cached zh_CN value, while the cached English "Sum" is kept.
        assertEquals(Map.of("zh_CN", "总计", "en_US", "Sum"), result.getItem2().get("t.showText"));
        assertEquals(result.getItem2().get("t.showText"), ((Text) control(metadata, "t")).getShowText());
    }

    @Test
    void anEditInAnotherLanguageKeepsTheOriginalText() {
        // The text is typed in en_US, not the original language.
        PrintMetadata metadata = MetadataUtil.parseMetadata(String.format(EDITED, 0, "Total"), "en_US");

        Tuple<Map<String, String>, Map<String, LocaleValue>> result = MetadataUtil.mergeBuildDataMap(metadata,
                map("t.showText", "zh_CN", "合计", "en_US", "Sum"), "en_US");

        // The zh_CN data keeps the cached original, and the en_US data gets the typed text.
        assertEquals(Map.of("t.showText", "合计"), json(result.getItem1().get("zh_CN")));
        assertEquals(Map.of("t.showText", "Total"), json(result.getItem1().get("en_US")));
        // Both the control and the merged value keep only the zh_CN original, without the English
        // edit.
        assertEquals(Map.of("zh_CN", "合计"), ((Text) control(metadata, "t")).getShowText());
        assertEquals(Map.of("zh_CN", "合计"), result.getItem2().get("t.showText"));
    }

    @Test
    void withoutACacheTheTypedTextIsTheOriginal() {
        // Runs once per editing language. With an empty cache, the typed text always lands under
        // the original language zh_CN.
        for (String lang : new String[]{"zh_CN", "en_US"}) {
            PrintMetadata metadata = MetadataUtil.parseMetadata(String.format(EDITED, 0, "Total"), lang);

            Tuple<Map<String, String>, Map<String, LocaleValue>> result = MetadataUtil.mergeBuildDataMap(metadata,
                    new HashMap<>(), lang);

            // The lang argument labels a failure with the language that was being tried.
            assertEquals(Map.of("t.showText", "Total"), json(result.getItem1().get("zh_CN")), lang);
            assertEquals(Map.of("zh_CN", "Total"), result.getItem2().get("t.showText"), lang);
        }
    }
}
