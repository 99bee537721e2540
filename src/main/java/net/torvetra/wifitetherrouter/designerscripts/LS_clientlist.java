/*
 * Positions the client-list screen's views from the screen's width and height, after scaling all
 * views at rate 0.3. A full-width list fills the top band, with two lists side by side beneath it
 * under their labels. Buttons, a text field and a checkbox go lower down. Each name looked up must
 * be in the map, or get returns null and the call throws.
 */
package net.torvetra.wifitetherrouter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_clientlist {
public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> Views,int width,int height, float scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(Views);
		// Fractions are of the given height or width, and the cast truncates them; for height 800
		// the client list sits at 16 and is 224 tall.
		Views.get("listview_clients").vw.setTop((int)((0.02)*height));
		Views.get("listview_clients").vw.setLeft((int)((0)*width));
		Views.get("listview_clients").vw.setWidth((int)((1)*width));
		Views.get("listview_clients").vw.setHeight((int)((0.28)*height));
		// This reads the client list's height, so it must follow the height set above; with 224
		// the two lower lists start at 279, which is that height plus 55 and is not measured from
		// the list's top.
		Views.get("listview_allow").vw.setTop((int)(Views.get("listview_clients").vw.getHeight()+55));
		Views.get("listview_allow").vw.setLeft((int)((0)*width));
		Views.get("listview_allow").vw.setWidth((int)((0.45)*width));
		Views.get("listview_allow").vw.setHeight((int)((0.35)*height));
		Views.get("listview_block").vw.setTop((int)(Views.get("listview_clients").vw.getHeight()+55));
		Views.get("listview_block").vw.setLeft((int)((0.55)*width));
		Views.get("listview_block").vw.setWidth((int)((0.5)*width));
		Views.get("listview_block").vw.setHeight((int)((0.35)*height));
		// Both labels go 55 above the allow list's top, back to 224 in the example, so they must
		// be placed after that top is set.
		Views.get("label_allow").vw.setTop((int)(Views.get("listview_allow").vw.getTop()-55));
		Views.get("label_allow").vw.setLeft((int)((0.10)*width));
		Views.get("label_block").vw.setTop((int)(Views.get("listview_allow").vw.getTop()-55));
		Views.get("label_block").vw.setLeft((int)((0.70)*width));
		Views.get("button_allow").vw.setLeft((int)((0.02)*width));
		Views.get("button_allow").vw.setTop((int)((0.70)*height));
		// The buttons keep their scaled size, and each next button starts 10 pixels past the
		// previous one's right edge, so the three must be placed in this order.
		Views.get("button_block").vw.setLeft((int)(Views.get("button_allow").vw.getLeft()+Views.get("button_allow").vw.getWidth()+10));
		Views.get("button_block").vw.setTop((int)((0.70)*height));
		Views.get("button_refreshlist").vw.setLeft((int)(Views.get("button_block").vw.getLeft()+Views.get("button_block").vw.getWidth()+10));
		Views.get("button_refreshlist").vw.setTop((int)((0.70)*height));
		Views.get("edittext_macaddr").vw.setLeft((int)((0.22)*width));
		Views.get("edittext_macaddr").vw.setTop((int)((0.77)*height));
		Views.get("checkbox_denysurf").vw.setLeft((int)((0.10)*width));
		Views.get("checkbox_denysurf").vw.setTop((int)((0.85)*height));

}
}
