/*
 * Lays out the main screen for four screen-size variants plus a general pass, each taking the
 * views by name with the screen's width and height. Each variant sets rate 0.3, then places an
 * image, a vertical column of a toggle, two buttons, a label and a checkbox, and a traffic panel
 * near the bottom with four labels lined up across it. Column and panel positions come from views
 * placed earlier in the same method, so statement order matters. Only LS_480x320_1 and LS_general
 * call scaleAll; the other variants move views at the size they already have. Every name looked up
 * must be in the map, or get returns null and the call throws.
 */
package net.torvetra.wifitetherrouter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main {
/**
 * For 320 by 480 the image goes 144 down and 16 across, and the traffic panel goes 384 down, 6
 * across and 310 wide after truncation.
 */
public static void LS_320x480_1(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> Views,int width,int height, float scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		Views.get("imageview1").vw.setTop((int)((height)*0.3));
		Views.get("imageview1").vw.setLeft((int)((0.05)*width));
		Views.get("togglebutton_enableap").vw.setLeft((int)((width)*0.2));
		Views.get("button_configap").vw.setLeft((int)((width)*0.2));
		Views.get("button_clientlist").vw.setLeft((int)((width)*0.2));
		// button_configap's top is not set in this variant, so the client-list button goes
		// straight under wherever that button already is, with no gap.
		Views.get("button_clientlist").vw.setTop((int)(Views.get("button_configap").vw.getTop()+Views.get("button_configap").vw.getHeight()));
		Views.get("panel_trafficcounter").vw.setTop((int)((height)*0.8));
		Views.get("panel_trafficcounter").vw.setLeft((int)((width)*0.02));
		Views.get("panel_trafficcounter").vw.setWidth((int)((width)*0.97));
		Views.get("label_totaldata").vw.setLeft((int)(Views.get("panel_trafficcounter").vw.getLeft()));
		// The width is the panel's left plus its width minus 5, giving 6 + 310 - 5 = 311 in the
		// example, while the label itself starts at the panel's left of 6.
		Views.get("label_totaldata").vw.setWidth((int)(Views.get("panel_trafficcounter").vw.getLeft()+Views.get("panel_trafficcounter").vw.getWidth()-5));
		// label_sent starts 5 left of the panel, and label_rxdata sits right against label_sent's
		// right edge; the other variants use the panel's left without the 5.
		Views.get("label_sent").vw.setLeft((int)(Views.get("panel_trafficcounter").vw.getLeft()-5));
		Views.get("label_rxdata").vw.setLeft((int)(Views.get("label_sent").vw.getLeft()+Views.get("label_sent").vw.getWidth()));
		// label_txdata ends at about 98% of the width, near 313 for width 320, and label_rcv sits
		// 5 to its left; both keep the widths they already have.
		Views.get("label_txdata").vw.setLeft((int)((width)*0.98-Views.get("label_txdata").vw.getWidth()));
		Views.get("label_rcv").vw.setLeft((int)(Views.get("label_txdata").vw.getLeft()-5-Views.get("label_rcv").vw.getWidth()));
		// This must come after the client-list button is placed; the label and then the checkbox
		// stack directly below it with no gap.
		Views.get("label_wificonfig").vw.setTop((int)(Views.get("button_clientlist").vw.getTop()+Views.get("button_clientlist").vw.getHeight()));
		Views.get("label_wificonfig").vw.setLeft((int)((width)*0.02));
		Views.get("checkbox_keepscreenon").vw.setTop((int)(Views.get("label_wificonfig").vw.getTop()+Views.get("label_wificonfig").vw.getHeight()));
		Views.get("checkbox_keepscreenon").vw.setLeft((int)((width)*0.02));

}
/**
 * For 600 by 960 the image ends up 384 down and 90 across, the buttons 150 across with 10-pixel
 * gaps, and the panel 816 down.
 */
public static void LS_600x960_1(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> Views,int width,int height, float scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		Views.get("imageview1").vw.setTop((int)((height)*0.2));
		Views.get("imageview1").vw.setTop((int)((height)*0.4));
		Views.get("imageview1").vw.setLeft((int)((0.15)*width));
		Views.get("togglebutton_enableap").vw.setLeft((int)((width)*0.25));
		Views.get("button_configap").vw.setLeft((int)((width)*0.25));
		// The column grows from togglebutton_enableap's top, which none of the variants sets, so
		// its existing top anchors the whole stack.
		Views.get("button_configap").vw.setTop((int)(Views.get("togglebutton_enableap").vw.getTop()+Views.get("togglebutton_enableap").vw.getHeight()+10));
		Views.get("button_clientlist").vw.setLeft((int)((width)*0.25));
		Views.get("button_clientlist").vw.setTop((int)(Views.get("button_configap").vw.getTop()+Views.get("button_configap").vw.getHeight()+10));
		Views.get("panel_trafficcounter").vw.setTop((int)((height)*0.85));
		Views.get("panel_trafficcounter").vw.setLeft((int)((width)*0.02));
		Views.get("panel_trafficcounter").vw.setWidth((int)((width)*0.97));
		Views.get("label_wificonfig").vw.setTop((int)(Views.get("button_clientlist").vw.getTop()+Views.get("button_clientlist").vw.getHeight()));
		Views.get("label_wificonfig").vw.setLeft((int)((width)*0.02));
		Views.get("checkbox_keepscreenon").vw.setTop((int)(Views.get("label_wificonfig").vw.getTop()+Views.get("label_wificonfig").vw.getHeight()));
		Views.get("checkbox_keepscreenon").vw.setLeft((int)((width)*0.02));
		Views.get("label_sent").vw.setLeft((int)(Views.get("panel_trafficcounter").vw.getLeft()));
		Views.get("label_rxdata").vw.setLeft((int)(Views.get("label_sent").vw.getLeft()+Views.get("label_sent").vw.getWidth()));
		Views.get("label_txdata").vw.setLeft((int)((width)*0.98-Views.get("label_txdata").vw.getWidth()));
		Views.get("label_rcv").vw.setLeft((int)(Views.get("label_txdata").vw.getLeft()-5-Views.get("label_rcv").vw.getWidth()));
		Views.get("label_totaldata").vw.setLeft((int)(Views.get("panel_trafficcounter").vw.getLeft()));
		Views.get("label_totaldata").vw.setWidth((int)(Views.get("panel_trafficcounter").vw.getLeft()+Views.get("panel_trafficcounter").vw.getWidth()-5));

}
/**
 * For 960 by 600 the image goes 30 down and 288 across, the buttons 240 across with 10-pixel gaps,
 * and the panel 468 down.
 */
public static void LS_960x600_1(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> Views,int width,int height, float scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		Views.get("imageview1").vw.setTop((int)((height)*0.05));
		Views.get("imageview1").vw.setTop((int)((height)*0.05));
		Views.get("imageview1").vw.setLeft((int)((0.3)*width));
		Views.get("togglebutton_enableap").vw.setLeft((int)((width)*0.25));
		Views.get("button_configap").vw.setLeft((int)((width)*0.25));
		Views.get("button_configap").vw.setTop((int)(Views.get("togglebutton_enableap").vw.getTop()+Views.get("togglebutton_enableap").vw.getHeight()+10));
		Views.get("button_clientlist").vw.setLeft((int)((width)*0.25));
		Views.get("button_clientlist").vw.setTop((int)(Views.get("button_configap").vw.getTop()+Views.get("button_configap").vw.getHeight()+10));
		Views.get("label_wificonfig").vw.setTop((int)(Views.get("button_clientlist").vw.getTop()+Views.get("button_clientlist").vw.getHeight()));
		Views.get("label_wificonfig").vw.setLeft((int)((width)*0.02));
		Views.get("checkbox_keepscreenon").vw.setTop((int)(Views.get("label_wificonfig").vw.getTop()+Views.get("label_wificonfig").vw.getHeight()));
		Views.get("checkbox_keepscreenon").vw.setLeft((int)((width)*0.02));
		Views.get("panel_trafficcounter").vw.setTop((int)((height)*0.78));
		Views.get("panel_trafficcounter").vw.setLeft((int)((width)*0.02));
		Views.get("panel_trafficcounter").vw.setWidth((int)((width)*0.97));
		Views.get("label_sent").vw.setLeft((int)(Views.get("panel_trafficcounter").vw.getLeft()));
		Views.get("label_rxdata").vw.setLeft((int)(Views.get("label_sent").vw.getLeft()+Views.get("label_sent").vw.getWidth()));
		Views.get("label_txdata").vw.setLeft((int)((width)*0.98-Views.get("label_txdata").vw.getWidth()));
		Views.get("label_rcv").vw.setLeft((int)(Views.get("label_txdata").vw.getLeft()-5-Views.get("label_rcv").vw.getWidth()));
		Views.get("label_totaldata").vw.setLeft((int)(Views.get("panel_trafficcounter").vw.getLeft()));
		Views.get("label_totaldata").vw.setWidth((int)(Views.get("panel_trafficcounter").vw.getLeft()+Views.get("panel_trafficcounter").vw.getWidth()-5));

}
/**
 * For 480 by 320 the image goes 16 down and 168 across, the buttons 96 across, and the panel 243
 * down after truncating 243.2.
 */
public static void LS_480x320_1(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> Views,int width,int height, float scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Scaling runs first here, unlike the other variants, so the positions set below from the screen's
// size stay as they are.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(Views);
		Views.get("imageview1").vw.setTop((int)((height)*0.05));
		Views.get("imageview1").vw.setLeft((int)((0.35)*width));
		Views.get("togglebutton_enableap").vw.setLeft((int)((width)*0.2));
		Views.get("button_configap").vw.setLeft((int)((width)*0.2));
		Views.get("button_clientlist").vw.setLeft((int)((width)*0.2));
		// The minus 10 makes the client-list button overlap the config button's bottom by 10
		// pixels rather than leave a gap.
		Views.get("button_clientlist").vw.setTop((int)(Views.get("button_configap").vw.getTop()+Views.get("button_configap").vw.getHeight()-10));
		Views.get("panel_trafficcounter").vw.setTop((int)((height)*0.76));
		Views.get("panel_trafficcounter").vw.setLeft((int)((width)*0.02));
		Views.get("panel_trafficcounter").vw.setWidth((int)((width)*0.97));
		Views.get("label_totaldata").vw.setLeft((int)(Views.get("panel_trafficcounter").vw.getLeft()));
		Views.get("label_totaldata").vw.setWidth((int)(Views.get("panel_trafficcounter").vw.getLeft()+Views.get("panel_trafficcounter").vw.getWidth()-5));
		Views.get("label_sent").vw.setLeft((int)(Views.get("panel_trafficcounter").vw.getLeft()));
		Views.get("label_rxdata").vw.setLeft((int)(Views.get("label_sent").vw.getLeft()+Views.get("label_sent").vw.getWidth()));
		Views.get("label_txdata").vw.setLeft((int)((width)*0.98-Views.get("label_txdata").vw.getWidth()));
		Views.get("label_rcv").vw.setLeft((int)(Views.get("label_txdata").vw.getLeft()-5-Views.get("label_rcv").vw.getWidth()));
		Views.get("label_wificonfig").vw.setTop((int)(Views.get("button_clientlist").vw.getTop()+Views.get("button_clientlist").vw.getHeight()));
		Views.get("label_wificonfig").vw.setLeft((int)((width)*0.02));
		Views.get("checkbox_keepscreenon").vw.setTop((int)(Views.get("label_wificonfig").vw.getTop()+Views.get("label_wificonfig").vw.getHeight()));
		Views.get("checkbox_keepscreenon").vw.setLeft((int)((width)*0.02));
}
/**
 * Only scales every view at rate 0.3; unlike the size variants, it sets no position by hand.
 */
public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> Views,int width,int height, float scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(Views);
}
}
