/*
 * Stand-in for the platform's deferred localized text: it gives the default text it is handed.
 */
package kd.bos.dataentity.resource.promptenum;

import kd.bos.dataentity.resource.ResManager;

public class MultiLangEnumBridge {

    private String description;
    private String key;
    private String project;

    public MultiLangEnumBridge() {
        this("", "", "");
    }

    public MultiLangEnumBridge(String description, String key, String project) {
        this.description = description;
        this.key = key;
        this.project = project;
    }

    public String getDescription() {
        return ResManager.loadKDString(description, key, project);
    }
}
