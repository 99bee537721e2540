/*
 * Scales every view of its layout at rate 0.3 and places none of them, so each keeps its scaled
 * position and size.
 */
package net.torvetra.wifitetherrouter.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_configdhcp {
public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> Views,int width,int height, float scale){
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(Views);


}
}
