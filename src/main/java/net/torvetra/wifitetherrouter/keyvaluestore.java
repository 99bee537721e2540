/*
 * Stores objects under string keys in one SQLite table, turning each value into JSON text with
 * _encode on write and rebuilding it with _decode on read. _initialize must run first: it opens
 * the file and creates the table. Until _close runs, _putobject and _getobject share that handle
 * in _sql. A record is written as its class name plus each public non-static field, and it comes
 * back through that class's no-argument constructor.
 */
package net.torvetra.wifitetherrouter;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Key / value store kept in one SQLite table. A value is stored as its type and, for a record such
 * as apconfig._wificfg, its public fields, so it comes back equal.
 */
public class keyvaluestore 
    extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception{
      if (ba == null) {
		   ba = new BA(_ba, this, htSubs, "net.torvetra.wifitetherrouter.keyvaluestore");
		   if (htSubs == null) {
			   ba.loadHtSubs(this.getClass());
		       htSubs = ba.htSubs;
		   }
      }
	  ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public SQLiteDatabase _sql = null;
public String  _class_globals() throws Exception{
_sql = null;
return "";
}
// opens (or creates) the store dir/filename
public String  _initialize(BA _ba,String _dir,String _filename) throws Exception{
innerInitialize(_ba);
_sql = SQLiteDatabase.openOrCreateDatabase(new java.io.File(_dir,_filename),null);
_sql.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value TEXT)");
return "";
}
public String  _putobject(String _key,Object _value) throws Exception{
// key is the PRIMARY KEY, so a second put under the same key replaces the row instead of failing.
_sql.execSQL("INSERT OR REPLACE INTO main VALUES(?, ?)",new Object[]{_key,_encode(_value).toString()});
return "";
}
// null when the key is missing
public Object  _getobject(String _key) throws Exception{
Cursor _c = _sql.rawQuery("SELECT value FROM main WHERE key = ?",new String[]{_key});
try {
if (_c.moveToFirst() == false) { 
return null;};
// Example: Boolean true is read back as {"type":"java.lang.Boolean","value":true} and rebuilt by
// Boolean.valueOf("true").
return _decode(new JSONObject(_c.getString(0)));
} finally {
// Runs on every exit, including the early null return for a missing key, so no cursor stays open.
_c.close();
}
}
public String  _close() throws Exception{
_sql.close();
return "";
}
// a plain value as {type, value}; a record as {type, field: value, ...}
private static JSONObject _encode(Object _value) throws Exception{
JSONObject _o = new JSONObject();
_o.put("type",_value.getClass().getName());
if (_value instanceof String || _value instanceof Number || _value instanceof Boolean) { 
_o.put("value",_value);
return _o;};
for (Field _f : _value.getClass().getFields()) {
if (Modifier.isStatic(_f.getModifiers()) == false) { 
// A null field is written as JSONObject.NULL, which keeps the key present; _decode skips it and
// leaves the constructor's default in place.
_o.put(_f.getName(),_f.get(_value) == null ? JSONObject.NULL : _f.get(_value));};
}
return _o;
}
private static Object _decode(JSONObject _o) throws Exception{
Class<?> _type = Class.forName(_o.getString("type"));
if (_o.has("value")) { 
// String has no valueOf taking a String, so it is read directly; other plain types are rebuilt by
// passing the value's text to their valueOf(String).
return _type == String.class ? _o.getString("value") : _type.getMethod("valueOf",String.class).invoke(null,_o.get("value").toString());};
Object _record = _type.getDeclaredConstructor().newInstance();
for (Field _f : _type.getFields()) {
if (Modifier.isStatic(_f.getModifiers()) || _o.isNull(_f.getName())) continue;
Class<?> _t = _f.getType();
// int, float and boolean fields use typed setters because JSON gives back Integer or Double; a
// float arrives as double and is narrowed here.
if (_t == int.class) _f.setInt(_record,_o.getInt(_f.getName()));
else if (_t == float.class) _f.setFloat(_record,(float) _o.getDouble(_f.getName()));
else if (_t == boolean.class) _f.setBoolean(_record,_o.getBoolean(_f.getName()));
else _f.set(_record,_o.get(_f.getName()));
}
return _record;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// No sub is dispatched by name here; every call records the sender and answers SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
