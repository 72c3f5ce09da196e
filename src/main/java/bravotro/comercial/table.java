/*
 * Builds a grid of labels inside a ScrollView2D. One header row comes from _setheader, then data
 * rows from _addrow. Each cell is a label added to the scroll panel in row-major order, so view
 * r*columns+c is panel row r, column c. _layoutrow places one row using _vwidths and _rowheight
 * and resizes the panel, and _layout repeats it for every row. Tapping a data cell stores its row,
 * recolours the grid and calls <eventname>_CellClick on the callback. The calls must go
 * _initialize, _addtoactivity, _setheader, then _addrow, because _addtoactivity creates the scroll
 * view and the header must be panel row 0.
 */
package bravotro.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class table extends B4AClass.ImplB4AClass {
/**
 * Shared by every instance, so the class's subs are loaded by reflection only once.
 */
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
// The BA is built once per instance, but class_globals is raised on every call, which recreates
// _sv and resets _rowheight.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "bravotro.comercial.table");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public flm.b4a.scrollview2d.ScrollView2DWrapper _sv = null;
public Object _vcallback = null;
public String _veventname = "";
public int _vcolumns = 0;
public int _vrows = 0;
/**
 * The index of the selected data row, not counting the header; -1 means no row is selected.
 */
public int _vselected = 0;
public int _rowheight = 0;
public int[] _vwidths = null;
/**
 * Alignment codes: "D" means right, "C" means centred, and any other value means left.
 */
public String[] _valign = null;
public String  _class_globals() throws Exception{
_sv = new flm.b4a.scrollview2d.ScrollView2DWrapper();
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname,int _numberofcolumns) throws Exception{
innerInitialize(_ba);
_vcallback = _callback;
_veventname = _eventname;
_vcolumns = _numberofcolumns;
_vrows = (int) (0);
_vselected = (int) (-1);
_vwidths = new int[_numberofcolumns];
_valign = new String[_numberofcolumns];
java.util.Arrays.fill(_valign,"E");
return "";
}
public String  _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _activity,int _left,int _top,int _width,int _height) throws Exception{
_sv.Initialize(ba,_width,_rowheight,"");
_sv.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Columns start equally wide. For example, a width of 310 with 4 columns gives 77 each, since the
// fraction is truncated.
java.util.Arrays.fill(_vwidths,(int) (_width/(double)_vcolumns));
_activity.AddView((android.view.View)(_sv.getObject()),_left,_top,_width,_height);
return "";
}
public String  _setheader(String[] _values,String[] _alignments) throws Exception{
// The header's alignments replace the defaults and apply to every later row, so the array needs at
// least _vcolumns entries.
_valign = _alignments;
_addcells(_values,null);
return "";
}
public String  _addrow(String[] _values) throws Exception{
bravotro.comercial.main._rowcol _rc = null;
_rc = new bravotro.comercial.main._rowcol();
_rc.Initialize();
// Data rows are numbered from 0 in order of addition; the third _addrow gets Row 2 and sits in
// panel row 3.
_rc.Row = _vrows;
_addcells(_values,_rc);
_vrows = (int) (_vrows+1);
return "";
}
public String  _addcells(String[] _values,bravotro.comercial.main._rowcol _rc) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _c = 0;
// Each call adds exactly _vcolumns labels, reading _values up to index _vcolumns-1.
for (_c = 0; _c <= _vcolumns-1; _c++) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
// Only data cells get the "Cell" event name, so only they trigger _cell_click.
_l.Initialize(ba,(_rc==null ? "" : "Cell"));
_l.setText(BA.ObjectToCharSequence(_values[_c]));
_l.setTextSize((float) (14));
// The horizontal gravity from the alignment code is combined with vertical centring.
_l.setGravity((int) ((_valign[_c].equals("D") ? anywheresoftware.b4a.keywords.Common.Gravity.RIGHT : (_valign[_c].equals("C") ? anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL : anywheresoftware.b4a.keywords.Common.Gravity.LEFT))+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
if (_rc==null) { 
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
}else {
bravotro.comercial.main._rowcol _cell = new bravotro.comercial.main._rowcol();
_cell.Initialize();
_cell.Row = _rc.Row;
_cell.Col = _c;
// The tag carries this cell's row and column for _cell_click.
_l.setTag((Object)(_cell));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
};
// Labels are added with zero size; _layoutrow gives them their place.
_sv.getPanel().AddView((android.view.View)(_l.getObject()),0,0,0,0);
}
// The row just added is the last one. For example, 3 columns and 9 views give panel row 2.
_layoutrow((int) (_sv.getPanel().getSize()/_vcolumns-1));
return "";
}
public String  _setcolumnswidths(int[] _widths) throws Exception{
// The array is stored as passed and every row is laid out again.
_vwidths = _widths;
_layout();
return "";
}
public String  _layout() throws Exception{
int _r = 0;
for (_r = 0; _r <= _sv.getPanel().getSize()/_vcolumns-1; _r++) {
_layoutrow(_r);
}
return "";
}
// places the cells of row _r (0 is the header) and sizes the panel to hold every row
public String  _layoutrow(int _r) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _c = 0;
int _x = 0;
for (_c = 0; _c <= _vcolumns-1; _c++) {
// Row-major index; for example, row 2, column 1 with 4 columns gives view 9.
_v = _sv.getPanel().GetView((int) (_r*_vcolumns+_c));
_v.setLeft(_x);
_v.setTop((int) (_r*_rowheight));
// Subtracting 1 dip from the width and height leaves a gap between neighbouring cells.
_v.setWidth((int) (_vwidths[_c]-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_v.setHeight((int) (_rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
// The header keeps its dark gray. Panel row r shows data row r-1, coloured light blue when
// selected and light gray otherwise.
if (_r>0) { 
_v.setColor((int) ((_r-1)==_vselected ? anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (173),(int) (216),(int) (230)) : anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (245),(int) (245),(int) (245))));};
// x accumulates the widths, so the panel ends up as wide as all columns together.
_x = (int) (_x+_vwidths[_c]);
}
_sv.getPanel().setWidth(_x);
// The height covers every panel row; for example, 1 header plus 4 data rows gives 5 × _rowheight.
_sv.getPanel().setHeight((int) ((_sv.getPanel().getSize()/_vcolumns)*_rowheight));
return "";
}
public String  _cell_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
bravotro.comercial.main._rowcol _rc = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// The sender is the tapped data label, whose tag holds its _rowcol.
_rc = (bravotro.comercial.main._rowcol)(_v.getTag());
_vselected = _rc.Row;
// The whole grid is laid out again so the old selection loses its highlight.
_layout();
// The callback receives the column first, then the data row index.
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_vcallback,_veventname+"_CellClick",(Object)(_rc.Col),(Object)(_rc.Row));
return "";
}
public String  _jumptorow(int _row) throws Exception{
// Scrolls to y = _row × _rowheight, the top of panel row _row (the header is panel row 0).
_sv.getObject().scrollTo((int) (0),(int) (_row*_rowheight));
return "";
}
public String  _clearall() throws Exception{
_sv.RemoveView();
_vrows = (int) (0);
_vselected = (int) (-1);
return "";
}
}
