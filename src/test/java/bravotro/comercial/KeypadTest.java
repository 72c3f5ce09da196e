/*
 * Tests the two keypads by building a Modulo that records what they hand back and a fresh EditText
 * as the target view. Each test creates xteclado or xtecladopreco over main, shows it and clicks
 * its buttons by tag. main must be started first, because Modulo's BA is built from
 * main.mostCurrent.activityBA.
 */
package bravotro.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A module with a vTeclado_Retorno sub opens xteclado and xtecladopreco over main and taps their keys. */
@RunWith(RobolectricTestRunner.class)
public class KeypadTest {
	/** The caller: a class module that keeps what the keypad hands back. */
	public static class Modulo extends B4AClass.ImplB4AClass {
		/**
		 * These hold the last tag and text handed back, and stay null until a key returns.
		 */
		String tag, text;

		Modulo() {
			ba = new BA(main.mostCurrent.activityBA, this, null, "bravotro.comercial.modulo");
			// loadHtSubs indexes the public subs of this class, so the keypads can reach
			// _vteclado_retorno by name.
			ba.loadHtSubs(getClass());
		}

		public String _vteclado_retorno(String _tag, String _text) {
			tag = _tag;
			text = _text;
			return "";
		}
	}

	main m;
	Modulo mod;
	EditTextWrapper edit = new EditTextWrapper();
	ConcreteViewWrapper view = new ConcreteViewWrapper();

	@Before
	public void open() throws Exception {
		m = App.startMain();
		mod = new Modulo();
		edit.Initialize(mod.ba, "");
		// The keypad is given a view over the same EditText, so it starts from that text ("12" in
		// the first test).
		view.setObject(edit.getObject());
	}

	void tap(PanelWrapper p, Object... tags) {
		// Keys are clicked in argument order and matched by equals, so Integer 3 matches only a
		// button whose tag equals Integer 3.
		for (Object t : tags)
			for (View v : App.views(p.getObject()))
				if (v instanceof Button && t.equals(v.getTag()))
					App.click(v);
	}

	boolean hasKey(PanelWrapper p, Object tag) {
		for (View v : App.views(p.getObject()))
			if (v instanceof Button && tag.equals(v.getTag()))
				return true;
		return false;
	}

	@Test
	public void xtecladoTypesACodeAndHandsItBack() throws Exception {
		edit.setText("12");
		xteclado k = new xteclado();
		k._initialize(mod.ba, m._activity, mod, view);
		assertFalse(k._xpanelteclado.getObject().isShown());
		k._show();
		assertTrue(k._xpanelteclado.getObject().isShown());
		tap(k._xpanelteclado, 3, 0);
		assertEquals("1230", k._xeditprodutos.getText());
		tap(k._xpanelteclado, "BSP");
		// Backspace edits "1230" down to "123" without calling back, so tag is still null.
		assertNull(mod.tag);
		tap(k._xpanelteclado, "PESQUISAR");
		assertEquals("PESQUISAR 123", mod.tag + " " + mod.text);
		assertFalse(k._xpanelteclado.getObject().isShown());
		for (String t : new String[] { "CANCEL", "ABC" }) {
			k._show();
			tap(k._xpanelteclado, 9, t);
			// Each show restarts from the EditText's "12", so tapping 9 hands back "129" with the
			// key's tag.
			assertEquals(t + " 129", mod.tag + " " + mod.text);
		}
	}

	@Test
	public void xtecladoprecoNumericTakesOneCommaAndTheGivenDecimals() throws Exception {
		xtecladopreco k = new xtecladopreco();
		k._initialize(mod.ba, m._activity, mod, view, "N", "Quantidade", 2);
		k._show();
		tap(k._xpanelteclado, "BSP");
		assertEquals("", k._xeditprodutos.getText());
		tap(k._xpanelteclado, 1, ",", 5, ",", 7, 9);
		// The second comma is ignored and digits beyond two decimals are dropped: 1,5,7,9 gives
		// "1,57".
		assertEquals("1,57", k._xeditprodutos.getText());
		tap(k._xpanelteclado, "SALVAR");
		assertEquals("SALVAR 1,57", mod.tag + " " + mod.text);
		assertFalse(k._xpanelteclado.getObject().isShown());

		xtecladopreco z = new xtecladopreco();
		z._initialize(mod.ba, m._activity, mod, view, "N", "Quantidade", 0);
		z._show();
		tap(z._xpanelteclado, 4, ",", 2);
		// With 0 decimals, the comma key adds nothing, so 4 , 2 gives "42".
		assertEquals("42", z._xeditprodutos.getText());
	}

	@Test
	public void xtecladoprecoSearchHasNoCommaAndHandsTheTextBack() throws Exception {
		xtecladopreco k = new xtecladopreco();
		k._initialize(mod.ba, m._activity, mod, view, "P", "Pesquisa", 2);
		k._show();
		assertFalse(hasKey(k._xpanelteclado, ","));
		tap(k._xpanelteclado, 7, 0, 8);
		tap(k._xpanelteclado, "PESQUISAR");
		assertEquals("PESQUISAR 708", mod.tag + " " + mod.text);
	}
}
