/*
 * Persists an activity's input views to internal storage and brings them back. _savestate writes a
 * timestamp and then, view by view, the text of each EditText, the progress of each SeekBar and
 * the selected position of each Spinner into a file named state_ plus the given name.
 * _restorestate reads the same sequence back unless the file is missing or older than the given
 * minutes. _settings is a Properties set that _savesettings writes to settings.properties.
 * _process_globals must run first to set the file names and create _settings.
 */
package syrovia.tts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class statemanager {
private static statemanager mostCurrent = new statemanager();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static java.util.Properties _settings = null;
public static String _statesfilename = "";
public static String _settingsfilename = "";
public syrovia.tts.main _main = null;
public static String  _process_globals() throws Exception{
_settings = new java.util.Properties();
_statesfilename = "state_";
_settingsfilename = "settings.properties";
return "";
}
public static String  _resetstate(BA _ba,String _name) throws Exception{
// Deleting a file that does not exist just returns false, which is ignored.
new java.io.File(Common.File.getDirInternal(),_statesfilename+_name).delete();
return "";
}
public static boolean  _restorestate(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,String _name,int _validminutes) throws Exception{
java.io.DataInputStream _in = null;
Object _v = null;
int _i = 0;
if (Common.Not(Common.File.Exists(Common.File.getDirInternal(),_statesfilename+_name))) { 
return Common.False;};
_in = new java.io.DataInputStream(new java.io.FileInputStream(Common.File.Combine(Common.File.getDirInternal(),_statesfilename+_name)));
try {
// The age is checked before any view is touched: with 60 valid minutes the limit is 60 × 60000 =
// 3,600,000 ms, so a file 59 minutes old restores and one 61 minutes old returns false, leaving
// the views unchanged.
if (System.currentTimeMillis()-_in.readLong()>_validminutes*60000L) { 
return Common.False;};
// The file has no tags, so reading depends on the activity holding the same views of the same
// types in the same order as when it was saved; other view types are skipped on both sides.
for (_i = 0;_i < _activity.getNumberOfViews();_i++) {
_v = _activity.GetView(_i).getObject();
if (_v instanceof android.widget.EditText) { 
((android.widget.EditText) _v).setText(_in.readUTF());}
else if (_v instanceof android.widget.SeekBar) { 
((android.widget.SeekBar) _v).setProgress(_in.readInt());}
else if (_v instanceof android.widget.Spinner) { 
((android.widget.Spinner) _v).setSelection(_in.readInt());};
 }
} finally {
_in.close();
}
return Common.True;
}
public static String  _savesettings(BA _ba) throws Exception{
java.io.FileOutputStream _out = null;
_out = new java.io.FileOutputStream(Common.File.Combine(Common.File.getDirInternal(),_settingsfilename));
try {
_settings.store(_out,"");
} finally {
_out.close();
}
return "";
}
public static String  _savestate(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,String _name) throws Exception{
java.io.DataOutputStream _out = null;
Object _v = null;
int _i = 0;
_out = new java.io.DataOutputStream(new java.io.FileOutputStream(Common.File.Combine(Common.File.getDirInternal(),_statesfilename+_name)));
try {
_out.writeLong(System.currentTimeMillis());
for (_i = 0;_i < _activity.getNumberOfViews();_i++) {
_v = _activity.GetView(_i).getObject();
if (_v instanceof android.widget.EditText) { 
_out.writeUTF(((android.widget.EditText) _v).getText().toString());}
else if (_v instanceof android.widget.SeekBar) { 
_out.writeInt(((android.widget.SeekBar) _v).getProgress());}
else if (_v instanceof android.widget.Spinner) { 
_out.writeInt(((android.widget.Spinner) _v).getSelectedItemPosition());};
 }
} finally {
_out.close();
}
return "";
}
}
