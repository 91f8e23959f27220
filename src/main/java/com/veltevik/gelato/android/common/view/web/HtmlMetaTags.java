package com.veltevik.gelato.android.common.view.web;

import com.veltevik.gelato.android.common.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

@lombok.ToString
@lombok.EqualsAndHashCode
@lombok.Getter
public class HtmlMetaTags {

    private final List<HtmlMetaTag> tags = new ArrayList<HtmlMetaTag>();
    private String title;

    public HtmlMetaTags setTitle(String title) {
        this.title = title;
        return this;
    }

    public List<HtmlMetaTag> findTags(String key, String value) {
        List<HtmlMetaTag> found = new ArrayList<HtmlMetaTag>();

        for (HtmlMetaTag tag : tags) {
            if (value.equals(tag.getAttributes().get(key))) {
                found.add(tag);
            }
        }

        return found;
    }

    public String getOgTitle() {
        return findAttribute("property", "og:title", "content");
    }

    public String getTwitterTitle() {
        return findAttribute("name", "twitter:title", "content");
    }

    /**
     * find first.
     * @param key tag key
     * @param value tag value
     * @return first match tag
     */
    public HtmlMetaTag findTag(String key, String value) {
        List<HtmlMetaTag> found = findTags(key, value);
        if (found.isEmpty()) {
            return null;
        }

        return found.get(0);
    }

    public String findAttribute(String key, String value, String targetKey) {
        HtmlMetaTag tag = findTag(key, value);
        if (tag == null) {
            return null;
        }
        return tag.getAttribute(targetKey);
    }

    public boolean getBooleanAttribute(String key, String value, String targetKey, boolean defaultValue) {
        String v = findAttribute(key, value, targetKey);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    /**
     * Find a title of specific web page.
     * The value is determined by the following priorities
     *
     * 1. the title set explicitly
     * 2. META[content] when the property is "og:title"
     * 3. META[content] when the name is "twitter:title"
     * 4. null
     *
     */
    public String getTitle() {
        if (!StringUtil.isBlank(title)) {
            return title;
        }

        String title = getOgTitle();
        if (!StringUtil.isBlank(title)) {
            return title;
        }

        title = getTwitterTitle();
        if (!StringUtil.isBlank(title)) {
            return title;
        }

        return null;
    }
}
