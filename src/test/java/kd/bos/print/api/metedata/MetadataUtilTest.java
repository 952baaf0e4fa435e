/*
 * Checks MetadataUtil in three directions over print templates. It parses JSON text or a fastjson
 * JSONObject into PrintMetadata with one typed control per entry of the first page. It flattens
 * that metadata to one language for the designer, and it writes the metadata back to JSON that
 * parses to the same text. Most tests load example/template.json through template() and find
 * controls by id with control() or designControl(). Before each test the request language is fixed
 * at zh_CN, so the assertions that read zh_CN entries always run under the same language.
 */
package kd.bos.print.api.metedata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.context.RequestContext;
import kd.bos.exception.KDBizException;
import kd.bos.print.api.metedata.control.Barcode;
import kd.bos.print.api.metedata.control.BaseControl;
import kd.bos.print.api.metedata.control.Control;
import kd.bos.print.api.metedata.control.Image;
import kd.bos.print.api.metedata.control.Line;
import kd.bos.print.api.metedata.control.Paper;
import kd.bos.print.api.metedata.control.QRCode;
import kd.bos.print.api.metedata.control.Text;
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
import kd.bos.print.api.metedata.control.prop.Border;

/**
 * Parsing a template, its designer data and its JSON, on the README's sample template.
 */
class MetadataUtilTest {

    /**
     * The path is relative to the working directory, so the tests must run from the directory that
     * holds example/template.json.
     */
    static String template() throws Exception {
        return Files.readString(Path.of("example/template.json"));
    }

    /**
     * Searches only the first page. When no control has the id, orElseThrow throws
     * NoSuchElementException, so a missing control fails the test here rather than later on a
     * null.
     */
    static Control control(PrintMetadata metadata, String id) {
        return metadata.getPages().get(0).stream().filter(c -> id.equals(c.getId())).findFirst().orElseThrow();
    }

    static Map<String, Object> designControl(DesignerMetadata designer, String id) {
        // Designer metadata is a tree of plain maps and lists, so pages is cast raw. Like
        // control(), this searches only page one and throws when the id is absent.
        List<List<Map<String, Object>>> pages = (List) designer.getMetadata().get("pages");
        return pages.get(0).stream().filter(c -> id.equals(c.get("id"))).findFirst().orElseThrow();
    }

    @BeforeEach
    void requestLanguage() {
        // RequestContext keeps one context per thread, so this language holds for the test method
        // that then runs on the same thread.
        RequestContext.get().setLang("zh_CN");
    }

    @Test
    void parseGivesEveryControlItsType() throws Exception {
        PrintMetadata metadata = MetadataUtil.parseMetadata(template());

        assertInstanceOf(Paper.class, metadata.getPaper());
        assertEquals(210, metadata.getPaper().getWidth().intValue());
        assertEquals("n1", metadata.getWfParam().get("nodeId"));
        assertEquals("Sales order", metadata.getName().get("en_US"));
        // Maps each id in the sample template to the exact class the parse must produce.
        // getClass() is compared with equals, so a subclass would fail; head and foot must be
        // plain BaseControl.
        Map<String, Class<?>> types = Map.ofEntries(Map.entry("title", Text.class), Map.entry("memo", Text.class),
                Map.entry("logo", Image.class), Map.entry("code", Barcode.class), Map.entry("qr", QRCode.class),
                Map.entry("head", BaseControl.class), Map.entry("foot", BaseControl.class), Map.entry("line", Line.class),
                Map.entry("layout", LayoutGrid.class), Map.entry("layoutRow", LayoutGridRow.class),
                Map.entry("layoutColumn", LayoutGridColumn.class), Map.entry("layoutCell", LayoutGridCell.class),
                Map.entry("grid", DataGrid.class), Map.entry("gridHead", DataGridRow.class),
                Map.entry("gridCell", DataGridCell.class), Map.entry("sub", SubDataGrid.class),
                Map.entry("card", CardGrid.class), Map.entry("tail", TableTail.class));
        types.forEach((id, type) -> assertEquals(type, control(metadata, id).getClass(), id));
        // Page one holds two controls that are not in the map, so the expected count is the 18
        // listed plus 2 = 20. Adding a control to the template means changing this number.
        assertEquals(types.size() + 2, metadata.getPages().get(0).size());

        // The values are per-language maps: the title's text is read under en_US, and its font
        // size, border and padding under zh_CN, with each side of the border and padding read by
        // name.
        Text title = (Text) control(metadata, "title");
        assertEquals("Order", title.getShowText().get("en_US"));
        assertEquals(14f, title.getFontSizeF().get("zh_CN"));
        assertEquals(1, title.getBorder().get("zh_CN").get("top"));
        assertEquals(2, title.getPadding().get("zh_CN").get("left"));
        SubDataGrid sub = (SubDataGrid) control(metadata, "sub");
        // The sub-grid names its parent grid by id, and the grid names its table tail by id, so
        // these links survive parsing as plain strings.
        assertEquals("grid", sub.getParentGridId());
        assertEquals("tail", ((DataGrid) control(metadata, "grid")).getTableTailId());
    }

    @Test
    void parseWithALanguageReadsPlainValuesForIt() {
        // The values here are plain rather than per-language, and oriLang is zh_CN. Even so,
        // parsing with en_US must file every plain value under en_US.
        String json = "{\"type\":\"PrintMetadata\",\"oriLang\":\"zh_CN\",\"paper\":{\"id\":\"p\",\"type\":\"Paper\"},"
                + "\"pages\":[[{\"id\":\"t\",\"type\":\"Text\",\"x\":5,\"fontSize\":\"9\",\"border\":{\"top\":2},"
                + "\"viewText\":\"Total\"}]]}";

        // Both overloads, text and an already parsed JSONObject, must give the same result.
        for (PrintMetadata metadata : List.of(MetadataUtil.parseMetadata(json, "en_US"),
                MetadataUtil.parseMetadata(JSONObject.parseObject(json), "en_US"))) {
            Text text = (Text) control(metadata, "t");
            // x is a plain 5 wrapped as {en_US: 5}, and the string fontSize "9" is read as 9f. The
            // plain border object becomes a Border under en_US, and viewText ends up in showText.
            assertEquals(Map.of("en_US", 5), text.getX());
            assertEquals(9f, text.getFontSizeF().get("en_US"));
            assertInstanceOf(Border.class, text.getBorder().get("en_US"));
            assertEquals(Map.of("en_US", "Total"), text.getShowText());
        }
    }

    @Test
    void parseKeepsTheCompatibilityRules() {
        // These are older field forms. Control a has wordFlex true with WrapLine and rule "2", a
        // per-language horAlignment of left, and a boolean uppercaseType. Control b has Truncate,
        // a numeric rule 1 and uppercaseType "3". Control c has a single sortSettings object with
        // an unknown extra key.
        String json = "{\"type\":\"PrintMetadata\",\"paper\":{\"id\":\"p\",\"type\":\"Paper\"},\"pages\":[["
                + "{\"id\":\"a\",\"type\":\"Text\",\"wordFlex\":true,\"textOverFlow\":\"WrapLine\",\"lineWrapRule\":\"2\","
                + "\"horAlignment\":{\"zh_CN\":\"left\"},\"uppercaseType\":false},"
                + "{\"id\":\"b\",\"type\":\"Text\",\"textOverFlow\":\"Truncate\",\"lineWrapRule\":1,\"uppercaseType\":\"3\"},"
                + "{\"id\":\"c\",\"type\":\"DataGrid\",\"sortSettings\":{\"bindField\":\"f\",\"bindName\":\"Qty\",\"extra\":1}}]]}";

        PrintMetadata metadata = MetadataUtil.parseMetadata(json);

        // For a, left alignment must come out as justify, and WrapLine with rule "2" must end as
        // OverFlow with rule 3. The boolean false uppercaseType must become "1", and wordFlex
        // stays true.
        Text a = (Text) control(metadata, "a");
        assertEquals("justify", a.getHorAlignment().getLocaleValue());
        assertTrue(a.isWordFlex());
        assertEquals(3, a.getLineWrapRule());
        assertEquals("OverFlow", a.getTextOverFlow());
        assertEquals("1", a.getUppercaseType());
        // Re-parsing the JSON written from the converted metadata must still give justify, so the
        // conversion holds on its own output.
        Text again = (Text) control(MetadataUtil.parseMetadata(metadata.toString()), "a");
        assertEquals("justify", again.getHorAlignment().getLocaleValue());
        // b keeps rule 1 and Truncate, gets wordFlex false, and uppercaseType "3" counts as
        // uppercase.
        Text b = (Text) control(metadata, "b");
        assertEquals(1, b.getLineWrapRule());
        assertEquals("Truncate", b.getTextOverFlow());
        assertFalse(b.isWordFlex());
        assertTrue(b.isUppercase());
        DataGrid c = (DataGrid) control(metadata, "c");
        // A single sort-setting object is read as a one-item list; the unknown key is dropped. Its
        // plain bindName becomes bindNameL, keyed by zh_CN, the language set before each test.
        assertEquals(1, c.getSortSettings().size());
        assertEquals(Map.of("zh_CN", "Qty"), c.getSortSettings().get(0).getBindNameL());
    }

    @Test
    void parseRejectsAnUnknownType() {
        // An unrecognised control type makes the whole parse fail with KDBizException. The message
        // ends with a colon and the offending type.
        KDBizException e = assertThrows(KDBizException.class, () -> MetadataUtil.parseMetadata(
                "{\"type\":\"PrintMetadata\",\"paper\":{\"type\":\"Paper\"},\"pages\":[[{\"id\":\"x\",\"type\":\"Chart\"}]]}"));
        assertTrue(e.getMessage().endsWith(":Chart"), e.getMessage());
    }

    @Test
    void designerMetadataIsFlattenedToTheLanguage() throws Exception {
        PrintMetadata metadata = MetadataUtil.parseMetadata(template());

        // Flattening to en_US replaces each localized value with its en_US text. The full
        // per-language maps move to getLocaleValueMap, under keys of the form controlId.property.
        DesignerMetadata designer = MetadataUtil.toDesignerMetadata(metadata, "en_US");

        assertEquals("en_US", ((Map) designer.getMetadata().get("paper")).get("language"));
        assertEquals("Sales order", designer.getMetadata().get("name"));
        Map<String, Object> title = designControl(designer, "title");
        // The title's text is read under viewText; showText is absent from the flattened control,
        // and its full map survives only in the locale map. horAlignment and x come out as plain
        // values.
        assertEquals("Order", title.get("viewText"));
        assertEquals("justify", title.get("horAlignment"));
        assertEquals(10, title.get("x"));
        assertFalse(title.containsKey("showText"));
        assertEquals(Map.of("en_US", "Order", "zh_CN", "订单"), designer.getLocaleValueMap().get("title.showText"));
        // A value that has only zh_CN text is still recorded in the locale map.
        assertEquals(Map.of("zh_CN", "订单明细"), designer.getLocaleValueMap().get("grid.dataSourceTextL"));
        // Header 20 plus the detail row 10 five times; the sub-grid's own row is 15.
        assertEquals(70f, designControl(designer, "grid").get("height"));
        assertEquals(15f, designControl(designer, "sub").get("height"));
    }

    @Test
    void subGridGoesRightOfItsParentOrBelowIt() throws Exception {
        String json = template();
        for (String direction : new String[]{"right", "down"}) {
            // replace changes every quoted "right" in the template text, so this test assumes that
            // string appears only as the sub-grid's direction.
            PrintMetadata metadata = MetadataUtil.parseMetadata(json.replace("\"right\"", "\"" + direction + "\""));

            // Placed right, x = 10 + 100 = 110f and the parent's y of 50 is kept. Placed down, the
            // parent's x of 10 is kept and y = 50 + 70 = 120f. The computed coordinate is a Float
            // and the copied one an Integer, and List.equals compares them by type too.
            Map<String, Object> sub = designControl(MetadataUtil.toDesignerMetadata(metadata, "zh_CN"), "sub");

            // The parent grid is at x 10, y 50, 100 wide and 70 high.
            assertEquals("right".equals(direction) ? List.of(110f, 50) : List.of(10, 120f),
                    List.of(sub.get("x"), sub.get("y")), direction);
        }
    }

    @Test
    void jsonReadsBackToTheSameControls() throws Exception {
        PrintMetadata metadata = MetadataUtil.parseMetadata(template());

        // toString gives the JSON text. Parsing it and writing it again must give identical text.
        PrintMetadata again = MetadataUtil.parseMetadata(metadata.toString());

        assertEquals(metadata.toString(), again.toString());
        Text title = (Text) control(again, "title");
        // After the round trip the font size is still a Float keyed by zh_CN, and the border keeps
        // its colour.
        assertEquals(Map.of("zh_CN", 14f), title.getFontSizeF());
        assertEquals("#000", title.getBorder().get("zh_CN").get("color"));
        assertEquals(List.of("qty"), List.of(((DataGrid) control(again, "grid")).getSortSettings().get(0).getBindField()));
        // The round trip must neither add nor drop controls on page one.
        assertEquals(metadata.getPages().get(0).size(), again.getPages().get(0).size());
    }
}
