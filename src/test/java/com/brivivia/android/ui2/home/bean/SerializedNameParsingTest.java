package com.brivivia.android.ui2.home.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brivivia.sdk.common.entity.ImageInfo;

import java.util.List;

import org.junit.Test;

/**
 * Server JSON keys reach the entity fields through Gson's own @SerializedName (the entities once
 * named it under renamed copies that Gson could not see), via the entities' own parse methods.
 */
public class SerializedNameParsingTest {

    @Test
    public void serverKeysFillRenamedFields() {
        List<HomeBottomBarInfo> tabs = HomeBottomBarInfo.parseList("[{\"title\":\"首页\",\"type\":2,"
                + "\"default_icon\":\"n.png\",\"active_icon\":\"s.png\",\"top_icon\":\"t.png\","
                + "\"default_font\":\"#999999\",\"active_font\":\"#ff6600\"},{\"name\":\"x\"}]");
        HomeBottomBarInfo tab = tabs.get(0);
        assertEquals("首页", tab.getName());
        assertEquals(2, tab.getType());
        assertEquals("n.png", tab.getNormalIconUrl());
        assertEquals("s.png", tab.getSelectIconUrl());
        assertEquals("t.png", tab.getTopIconUrl());
        assertEquals("#999999", tab.getNormalColor());
        assertEquals("#ff6600", tab.getSelectColor());
        // The field's own name is not a key once the annotation names another.
        assertNull(tabs.get(1).getName());
        assertNull(HomeBottomBarInfo.parseList(""));

        // An alternate key fills the field as the main one does.
        ImageInfo image = ImageInfo.fromJson("{\"url\":\"a.jpg\",\"w\":640,\"h\":360,\"media_source\":\"v.mp4\"}");
        assertEquals("a.jpg", image.getBigImageUrl());
        assertEquals(640, image.getWidth());
        assertEquals(360, image.getHeight());
        assertEquals("v.mp4", image.getMediaSource());
    }
}
