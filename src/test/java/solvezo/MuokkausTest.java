/*
 * Drives the editing dialogs as a user would: new topics, new and removed quantities, and new base
 * systems, entered from both the topic dialog and the base-system dialog. It also adds and removes
 * base systems on a topic. Each test checks the dialog state, the menus and the messages shown. It
 * then rereads the files through lue() to confirm what was saved. Topic ids 1 and 2 are the
 * shipped Mekaniikka and Virtausmekaniikka; the steps that open modal dialogs are queued with
 * myohemmin.
 */
package solvezo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ixneria.Aihe;
import ixneria.Ixneria;
import ixneria.Perussuure;
import ixneria.Suure;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;

import org.junit.Test;

/** Aiheiden, suureiden ja perussuurejärjestelmien muokkaus, tallennus data/:aan. */
public class MuokkausTest extends Testipohja {

  /**
   * The three menu paths that each list every topic as an item. A created topic must appear under
   * all three, and a deleted one must vanish from all three.
   */
  private static final String[][] VALIKOT = {
      {"Uusi matriisi", "Valmiit suureet"}, {"Muokkaa", "Suureita"}, {"Muokkaa", "Perussuurejärjestelmiä"}};

  /** Avaa uuden aiheen dialogin ja luo aiheen järjestelmällä MLT; palauttaa suuredialogin. */
  private JDialogLisaaSuure uusiAihe(JFramePerus f, String nimi) throws Exception {
    klikkaa(f, "Muokkaa", "Suureita", "Uusi aihe");
    JDialogLisaaAihe d = odota(JDialogLisaaAihe.class);
    edt(() -> {
      d.textFieldNimi.setText(nimi);
      nappi(d, "MLT").setSelected(true);
    });
    // OK opens the modal quantity dialog, so the click is queued rather than run through edt.
    myohemmin(() -> d.getJButtonOK().doClick());
    return odota(JDialogLisaaSuure.class);
  }

  /**
   * Concatenates the base symbols, e.g. M, L, T gives MLT.
   */
  private static String symbolit(Perussuure p) {
    return String.join("", p.getSymbolit());
  }

  @Test
  public void uusiAiheTallentuuJaLiittyyValikkoihin() throws Exception {
    JFramePerus f = avaa(false);
    klikkaa(f, "Muokkaa", "Suureita", "Uusi aihe");
    JDialogLisaaAihe d = odota(JDialogLisaaAihe.class);
    // MLT is chosen but no name is given, so OK reports missing data.
    edt(() -> nappi(d, "MLT").setSelected(true));
    myohemmin(() -> d.getJButtonOK().doClick());
    assertEquals("Tietoja puuttuu: Anna kaikki tiedot!", viesti(null));
    edt(() -> d.textFieldNimi.setText("Mekaniikka"));
    myohemmin(() -> d.getJButtonOK().doClick());
    // The empty part before the colon is the message window's title.
    assertEquals(": Aihe on jo olemassa!", viesti(null));
    edt(() -> d.dispose());

    JDialogLisaaSuure s = uusiAihe(f, "Lämpöoppi");
    assertEquals("Lisää/poista suureita: Lämpöoppi", s.getTitle());
    for (String[] v : VALIKOT) assertNotNull(valikko(f, v[0], v[1], "Lämpöoppi"));
    Ixneria da = lue();
    Aihe a = da.etsiAihe("Lämpöoppi");
    // The new topic takes id 3, after the two shipped topics.
    assertEquals(3, a.getIdAihe());
    // Its only base system is the one chosen in the dialog.
    assertEquals("MLT", symbolit((Perussuure) da.etsiPerussuureet(3).get(0)));
  }

  @Test
  public void uusiPerussuurejarjestelmaKummastakinDialogista() throws Exception {
    JFramePerus f = avaa(false);
    klikkaa(f, "Muokkaa", "Suureita", "Uusi aihe");
    JDialogLisaaAihe a = odota(JDialogLisaaAihe.class);
    myohemmin(() -> a.getJButtonUusi().doClick());
    JDialogSyotaPerus p = odota(JDialogSyotaPerus.class);
    // Two rows are offered but left empty, so OK reports missing data.
    edt(() -> p.jComboBoxLkm.setSelectedItem("2"));
    myohemmin(() -> p.getJButtonOK().doClick());
    assertEquals("Tietoja puuttuu: Anna kaikki tiedot!", viesti(null));
    edt(() -> {
      p.jComboBoxLkm.setSelectedItem("3");
      // Fields are filled in order: name, then symbol, for each base quantity. M, L, T repeats the
      // shipped MLT system.
      tayta(p.jPanelSuureet, "massa", "M", "pituus", "L", "aika", "T");
    });
    myohemmin(() -> p.getJButtonOK().doClick());
    assertEquals("Tietoja puuttuu: Perussuurejärjestelmä on jo olemassa!", viesti(null));
    edt(() -> {
      p.jComboBoxLkm.setSelectedItem("2");
      tayta(p.jPanelSuureet, "pituus", "L", "aika", "T");
    });
    // LT is new, so the input dialog closes and the topic dialog gains an LT button.
    myohemmin(() -> p.getJButtonOK().doClick());
    // An empty edt call waits until the queued click and its follow-up events have run, so the
    // asserts see their result.
    edt(() -> {});
    assertFalse(p.isShowing());
    assertNotNull(nappi(a, "LT"));
    assertEquals(Arrays.asList("pituus", "aika"), lue().etsiPerussuure("LT").getNimet());
    edt(() -> a.dispose());

    // The same input dialog opened from a topic's base-system dialog adds a choice there too.
    klikkaa(f, "Muokkaa", "Perussuurejärjestelmiä", "Mekaniikka");
    JDialogLisaaPerus lp = odota(JDialogLisaaPerus.class);
    myohemmin(() -> lp.getJButtonUusi().doClick());
    JDialogSyotaPerus p2 = odota(JDialogSyotaPerus.class);
    edt(() -> {
      p2.jComboBoxLkm.setSelectedItem("1");
      tayta(p2.jPanelSuureet, "lämpötila", "K");
    });
    myohemmin(() -> p2.getJButtonOK().doClick());
    edt(() -> {});
    assertNotNull(nappi(lp, "K"));
    assertNotNull(lue().etsiPerussuure("K"));
  }

  @Test
  public void uusiSuureTallentuuJaOnValmiissaSuureissa() throws Exception {
    JFramePerus f = avaa(false);
    klikkaa(f, "Muokkaa", "Suureita", "Mekaniikka");
    JDialogLisaaSuure s = odota(JDialogLisaaSuure.class);
    myohemmin(() -> s.getJButtonUusi().doClick());
    JDialogSyotaSuure u = odota(JDialogSyotaSuure.class);
    // Nothing has been entered yet.
    myohemmin(() -> u.getJButtonOK().doClick());
    assertEquals("Tietoja puuttuu: Anna kaikki tiedot!", viesti(null));
    edt(() -> {
      u.textFNimi.setText("massa");
      u.textFSymboli.setText("m");
      // Name and symbol of a shipped Mekaniikka quantity, with its M, L, T exponents.
      tayta(u.jPanelSuureet, "1", "0", "0");
    });
    myohemmin(() -> u.getJButtonOK().doClick());
    assertEquals(": Tämän niminen suure on jo olemassa!", viesti(null));
    edt(() -> {
      u.textFNimi.setText("voima");
      u.textFSymboli.setText("F");
      // Exponents of M, L and T for force: M·L·T^−2.
      tayta(u.jPanelSuureet, "1", "1", "-2");
    });
    myohemmin(() -> u.getJButtonOK().doClick());
    edt(() -> assertNotNull(rivi(s, "voima")));
    // Only OK on the quantity dialog saves. The file checks below run after it.
    myohemmin(() -> s.getJButtonOK().doClick());
    edt(() -> {});

    Ixneria da = lue();
    Suure voima = da.etsiSuure("voima");
    // The quantity belongs to topic 1, stored as text.
    assertEquals(Arrays.asList("1"), voima.getAiheet());
    // Read back by quantity id and system id 1.
    assertArrayEquals(new double[] {1, 1, -2}, da.etsiDimensiot(voima.getIdSuure(), 1), 0);
    klikkaa(f, "Uusi matriisi", "Valmiit suureet", "Mekaniikka");
    JDialogValmiit v = odota(JDialogValmiit.class);
    edt(() -> assertNotNull(rivi(v, "voima")));
  }

  @Test
  public void suureidenPoisto() throws Exception {
    JFramePerus f = avaa(false);
    klikkaa(f, "Muokkaa", "Suureita", "Mekaniikka");
    JDialogLisaaSuure s = odota(JDialogLisaaSuure.class);
    // Juuri lisätty, vielä tallentamaton suure poistetaan samalla.
    myohemmin(() -> s.getJButtonUusi().doClick());
    JDialogSyotaSuure u = odota(JDialogSyotaSuure.class);
    edt(() -> {
      u.textFNimi.setText("voima");
      u.textFSymboli.setText("F");
      tayta(u.jPanelSuureet, "1", "1", "-2");
    });
    myohemmin(() -> u.getJButtonOK().doClick());
    edt(() -> {
      // Rows are only ticked; setSelected fires no action.
      valitse(s, "massa", true, false);
      valitse(s, "voima", true, false);
    });
    myohemmin(() -> s.getJButtonPoista().doClick());
    // Answering Ei leaves the list unchanged.
    assertEquals("Suureiden poisto: Haluatko varmasti poistaa valitut suureet?", viesti("Ei"));
    edt(() -> assertNotNull(rivi(s, "massa")));
    myohemmin(() -> s.getJButtonPoista().doClick());
    viesti("Kyllä");
    edt(() -> {
      assertNull(rivi(s, "massa"));
      assertNull(rivi(s, "voima"));
    });
    myohemmin(() -> s.getJButtonOK().doClick());
    edt(() -> {});
    Ixneria da = lue();
    assertNull(da.etsiSuure("massa"));
    assertNull(da.etsiSuure("voima"));
    // Mekaniikka had four quantities (jaksonaika, massa, pituus, putoamiskiihtyvyys); removing
    // massa leaves 3.
    assertEquals(3, da.etsiSuureet(1).size());

    // Tallennusvirhe näytetään: ensin täysi levy, sitten puuttuva data/.
    Files.delete(Paths.get("data", "suureet.dat"));
    // Writes to /dev/full fail with a full-device error, so this needs a system that has that
    // device and allows symbolic links.
    Files.createSymbolicLink(Paths.get("data", "suureet.dat"), Paths.get("/dev/full"));
    for (int k = 0; k < 2; k++) {
      klikkaa(f, "Muokkaa", "Suureita", "Mekaniikka");
      JDialogLisaaSuure s2 = odota(JDialogLisaaSuure.class);
      // On the second pass the folder is removed after the dialog opens, so saving fails for a
      // different reason.
      if (k == 1) poista(new File("data"));
      myohemmin(() -> s2.getJButtonOK().doClick());
      assertTrue(viesti(null).startsWith("Virhe: Tallennus epäonnistui."));
    }
  }

  /**
   * Deletes a topic from its quantity dialog after confirming. Checks that the dialog closes, that
   * every VALIKOT menu drops the topic and that the saved data no longer has it.
   */
  private void poistaAihe(JFramePerus f, JDialogLisaaSuure s, String aihe) throws Exception {
    myohemmin(() -> s.getJButtonPoistaAihe().doClick());
    assertEquals("Aiheen poisto: Haluatko varmasti poistaa aiheen " + aihe + "?", viesti("Kyllä"));
    edt(() -> {});
    assertFalse(s.isShowing());
    for (String[] v : VALIKOT) assertNull(valikko(f, v[0], v[1], aihe));
    assertNull(lue().etsiAihe(aihe));
  }

  @Test
  public void aiheenPoisto() throws Exception {
    JFramePerus f = avaa(false);
    klikkaa(f, "Muokkaa", "Suureita", "Virtausmekaniikka");
    poistaAihe(f, odota(JDialogLisaaSuure.class), "Virtausmekaniikka");
    // The deleted topic's quantities are gone from the files too.
    assertTrue(lue().etsiSuureet(2).isEmpty());
    // A topic created in this same run can be deleted as well.
    poistaAihe(f, uusiAihe(f, "Lämpöoppi"), "Lämpöoppi");
  }

  @Test
  public void perussuurejarjestelmanLisaysAiheelle() throws Exception {
    // Appends two one-base systems, K (lämpötila) and I (virta), so the dialog offers them
    // alongside the shipped ones.
    Files.write(Paths.get("data", "perussuureet.dat"), "3|0 |K|lämpötila\n4|0 |I|virta\n"
        .getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
    JFramePerus f = avaa(false);
    klikkaa(f, "Muokkaa", "Perussuurejärjestelmiä", "Mekaniikka");
    JDialogLisaaPerus lp = odota(JDialogLisaaPerus.class);
    myohemmin(() -> lp.getJButtonOKUusi().doClick());
    JDialogSyotaDimensiot sd = odota(JDialogSyotaDimensiot.class);
    // Rivit aiheen suureiden järjestyksessä: jaksonaika, massa, pituus, putoamiskiihtyvyys.
    edt(() -> tayta(sd.jPanelSuureet, "0", "0", "1", "1", "-1", "2", "0", "1", "0", "0", "1", "-2"));
    myohemmin(() -> sd.getJButtonOK().doClick());
    edt(() -> {});
    assertFalse(lp.isShowing());
    Ixneria da = lue();
    assertEquals(2, da.etsiPerussuureet(1).size());
    // The massa row just entered, read back as quantity 2 in system 2.
    assertArrayEquals(new double[] {1, -1, 2}, da.etsiDimensiot(2, 2), 0);
    klikkaa(f, "Uusi matriisi", "Valmiit suureet", "Mekaniikka");
    JDialogValmiit v = odota(JDialogValmiit.class);
    edt(() -> assertNotNull(nappi(v, "FLT")));
    edt(() -> v.dispose());

    // Valinta K, I, K; K lisätään ja dialogi jää auki, eikä mitään ole enää valittu.
    klikkaa(f, "Muokkaa", "Perussuurejärjestelmiä", "Mekaniikka");
    JDialogLisaaPerus lp2 = odota(JDialogLisaaPerus.class);
    edt(() -> {
      nappi(lp2, "I").doClick();
      nappi(lp2, "K").doClick();
    });
    myohemmin(() -> lp2.getJButtonOKUusi().doClick());
    JDialogSyotaDimensiot sd2 = odota(JDialogSyotaDimensiot.class);
    edt(() -> {
      // One value for each of the four quantities, since the chosen system has a single base
      // quantity.
      tayta(sd2.jPanelSuureet, "0", "0", "0", "0");
      sd2.checkbox.setSelected(true);
    });
    myohemmin(() -> sd2.getJButtonOK().doClick());
    edt(() -> {});
    // After OK with the checkbox ticked, the base-system dialog is still open.
    assertTrue(lp2.isShowing());
    myohemmin(() -> lp2.getJButtonOKUusi().doClick());
    assertEquals("Tietoja puuttuu: Valitse perussuurejärjestelmä!", viesti(null));
  }

  @Test
  public void perussuurejarjestelmanPoistoAiheelta() throws Exception {
    JFramePerus f = avaa(false);
    klikkaa(f, "Muokkaa", "Perussuurejärjestelmiä", "Virtausmekaniikka");
    JDialogLisaaPerus lp = odota(JDialogLisaaPerus.class);
    // setSelected fires no action; the removal acts on the selected button.
    edt(() -> nappi(lp, "MLT").setSelected(true));
    myohemmin(() -> lp.getJButtonOKPoista().doClick());
    viesti("Kyllä");
    edt(() -> assertNull(nappi(lp, "MLT")));
    myohemmin(() -> lp.getJButtonOK().doClick());
    edt(() -> {});
    // MLT was Virtausmekaniikka's only system, and the removal reaches the file once OK is
    // pressed.
    assertTrue(lue().etsiPerussuureet(2).isEmpty());
  }
}
