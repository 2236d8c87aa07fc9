/*
 * Builds a ResourceItem from a flat JSON object by hand, reading only the id, resource_type and
 * type fields.
 */
package com.lannetro.soundscape.utils;

public class ResourceItem {
    private String id;
    private int resourceType;
    private int type;

    public static ResourceItem parseFromJson(String json) {
        ResourceItem item = new ResourceItem();
        try {
            // Assumes one flat object. The text between the first "{" and the last "}" is split on
            // commas, then each pair on colons, so values must contain neither. For
            // {"id":"a1","resource_type":2,"type":3} this gives id a1, resourceType 2 and type 3.
            String content = json.substring(json.indexOf("{") + 1, json.lastIndexOf("}"));
            String[] pairs = content.split(",");
            for (String pair : pairs) {
                String[] keyValue = pair.split(":");
                String key = keyValue[0].trim().replace("\"", "");
                String value = keyValue[1].trim();

                // Unknown keys are skipped, and absent keys leave id null and both ints 0.
                switch (key) {
                    case "id":
                        item.id = value.replace("\"", "");
                        break;
                    case "resource_type":
                        item.resourceType = Integer.parseInt(value);
                        break;
                    case "type":
                        item.type = Integer.parseInt(value);
                        break;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing brace or a non-numeric int value, surfaces as this
            // single exception type.
            throw new IllegalArgumentException("Invalid JSON format", e);
        }
        return item;
    }
    // Getters
    public String getId() { return id; }
    public int getResourceType() { return resourceType; }
    public int getType() { return type; }

    @Override
    public String toString() {
        return "ResourceItem{" + "id='" + id + '\'' + ", resourceType=" + resourceType + ", type=" + type + '}';
    }

}
