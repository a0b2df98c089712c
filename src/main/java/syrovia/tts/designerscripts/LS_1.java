/*
 * Sets the layout scale rate to 0.30, then scales the given views at that rate.
 */
package syrovia.tts.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_1 {
	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// Set first so the following scaleAll call applies this rate.
		LayoutBuilder.setScaleRate(0.30d);
		LayoutBuilder.scaleAll(views);
	}
}
