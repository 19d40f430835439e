/*
 * Builds two parallel tables once, at class initialization, from the p0.d styles declared in
 * IconStyles. Each table starts as a 30-slot array of z6.k_2 entries, each built from a string key
 * and an L_2 made of an E_2 and one style. The filled array is handed to I_2.L and the result is
 * kept in a public Object field. Both tables use the same 30 keys in the same order and differ
 * only in which style each key gets: entry k takes iconStyle k in the primary table and iconStyle
 * 30+k in the secondary one.
 */
package app.transit2;

import A6.I_2;
import T.L_2;
import d1.E_2;

/**
 * Abstract and holding only static state, so it is reached through its two fields and never
 * instantiated directly.
 */
public abstract class IconSets {
  /**
   * Assigned once, from the primary array built in the static block; declared as Object, so any
   * typed use needs a cast.
   */
  public static final Object primaryIconSet;
  /**
   * Same shape and key order as primaryIconSet, but backed by iconStyle31 to iconStyle60.
   */
  public static final Object secondaryIconSet;

  static {
    // The array length must match the number of entries: adding a key means growing this size and
    // adding an index store, or that store throws ArrayIndexOutOfBoundsException, while a slot
    // left unassigned stays null.
    z6.k_2[] primaryPairs = new z6.k_2[30];
    // Every entry repeats the same shape: the key string, then an L_2 of an E_2 whose two
    // arguments are both f.a_2.o(1.17), then the style whose number matches the entry, here
    // iconStyle01.
    z6.k_2 primaryPair1 = new z6.k_2("1", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle01));
    z6.k_2 primaryPair2 = new z6.k_2("2", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle02));
    z6.k_2 primaryPair3 = new z6.k_2("3", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle03));
    z6.k_2 primaryPair4 = new z6.k_2("4", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle04));
    z6.k_2 primaryPair5 = new z6.k_2("5", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle05));
    z6.k_2 primaryPair6 = new z6.k_2("6", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle06));
    // Keys are exact strings, so "6X" is a separate entry from "6" and sits at index 6 with
    // iconStyle07, one slot after "6".
    z6.k_2 primaryPair7 = new z6.k_2("6X", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle07));
    z6.k_2 primaryPair8 = new z6.k_2("7", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle08));
    z6.k_2 primaryPair9 = new z6.k_2("7X", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle09));
    z6.k_2 primaryPair10 = new z6.k_2("A", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle10));
    z6.k_2 primaryPair11 = new z6.k_2("B", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle11));
    z6.k_2 primaryPair12 = new z6.k_2("C", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle12));
    z6.k_2 primaryPair13 = new z6.k_2("D", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle13));
    z6.k_2 primaryPair14 = new z6.k_2("E", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle14));
    z6.k_2 primaryPair15 = new z6.k_2("F", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle15));
    z6.k_2 primaryPair16 = new z6.k_2("FX", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle16));
    z6.k_2 primaryPair17 = new z6.k_2("G", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle17));
    z6.k_2 primaryPair18 = new z6.k_2("J", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle18));
    z6.k_2 primaryPair19 = new z6.k_2("L", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle19));
    z6.k_2 primaryPair20 = new z6.k_2("M", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle20));
    z6.k_2 primaryPair21 = new z6.k_2("N", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle21));
    z6.k_2 primaryPair22 = new z6.k_2("Q", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle22));
    z6.k_2 primaryPair23 = new z6.k_2("R", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle23));
    z6.k_2 primaryPair24 = new z6.k_2("S", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle24));
    z6.k_2 primaryPair25 = new z6.k_2("SIR", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle25));
    z6.k_2 primaryPair26 = new z6.k_2("W", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle26));
    z6.k_2 primaryPair27 = new z6.k_2("Z", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle27));
    // The last three keys are descriptive phrases rather than short codes; they sit at indices 27
    // to 29 with iconStyle28 to iconStyle30.
    z6.k_2 primaryPair28 = new z6.k_2("shuttle bus icon", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle28));
    z6.k_2 primaryPair29 = new z6.k_2("airplane icon", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle29));
    z6.k_2 primaryPair30 = new z6.k_2("accessibility icon", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle30));
    // Slot i holds primaryPair(i+1), and this order matches the secondary array slot for slot.
    primaryPairs[0] = primaryPair1;
    primaryPairs[1] = primaryPair2;
    primaryPairs[2] = primaryPair3;
    primaryPairs[3] = primaryPair4;
    primaryPairs[4] = primaryPair5;
    primaryPairs[5] = primaryPair6;
    primaryPairs[6] = primaryPair7;
    primaryPairs[7] = primaryPair8;
    primaryPairs[8] = primaryPair9;
    primaryPairs[9] = primaryPair10;
    primaryPairs[10] = primaryPair11;
    primaryPairs[11] = primaryPair12;
    primaryPairs[12] = primaryPair13;
    primaryPairs[13] = primaryPair14;
    primaryPairs[14] = primaryPair15;
    primaryPairs[15] = primaryPair16;
    primaryPairs[16] = primaryPair17;
    primaryPairs[17] = primaryPair18;
    primaryPairs[18] = primaryPair19;
    primaryPairs[19] = primaryPair20;
    primaryPairs[20] = primaryPair21;
    primaryPairs[21] = primaryPair22;
    primaryPairs[22] = primaryPair23;
    primaryPairs[23] = primaryPair24;
    primaryPairs[24] = primaryPair25;
    primaryPairs[25] = primaryPair26;
    primaryPairs[26] = primaryPair27;
    primaryPairs[27] = primaryPair28;
    primaryPairs[28] = primaryPair29;
    primaryPairs[29] = primaryPair30;
    // All 30 slots are written before this call, so the array handed to I_2.L has no null element.
    primaryIconSet = I_2.L(primaryPairs);
    // Second array of the same length; its keys follow the same sequence as primaryPairs, so index
    // k refers to the same key in both tables.
    z6.k_2[] secondaryPairs = new z6.k_2[30];
    // Style numbers here are offset by 30 from the primary ones: key "1" gets iconStyle31 where
    // the primary table used iconStyle01.
    z6.k_2 secondaryPair1 = new z6.k_2("1", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle31));
    z6.k_2 secondaryPair2 = new z6.k_2("2", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle32));
    // Construction and slot stores are interleaved in small batches here; only the final slot
    // contents matter, since nothing reads the array before I_2.L below.
    secondaryPairs[0] = secondaryPair1;
    secondaryPairs[1] = secondaryPair2;
    z6.k_2 secondaryPair3 = new z6.k_2("3", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle33));
    z6.k_2 secondaryPair4 = new z6.k_2("4", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle34));
    secondaryPairs[2] = secondaryPair3;
    secondaryPairs[3] = secondaryPair4;
    z6.k_2 secondaryPair5 = new z6.k_2("5", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle35));
    z6.k_2 secondaryPair6 = new z6.k_2("6", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle36));
    // "6X" again lands at index 6, now with iconStyle37, which keeps the key-to-index layout
    // identical to the primary table.
    z6.k_2 secondaryPair7 = new z6.k_2("6X", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle37));
    z6.k_2 secondaryPair8 = new z6.k_2("7", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle38));
    z6.k_2 secondaryPair9 = new z6.k_2("7X", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle39));
    z6.k_2 secondaryPair10 = new z6.k_2("A", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle40));
    z6.k_2 secondaryPair11 = new z6.k_2("B", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle41));
    secondaryPairs[4] = secondaryPair5;
    secondaryPairs[5] = secondaryPair6;
    secondaryPairs[6] = secondaryPair7;
    secondaryPairs[7] = secondaryPair8;
    secondaryPairs[8] = secondaryPair9;
    secondaryPairs[9] = secondaryPair10;
    secondaryPairs[10] = secondaryPair11;
    z6.k_2 secondaryPair12 = new z6.k_2("C", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle42));
    z6.k_2 secondaryPair13 = new z6.k_2("D", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle43));
    secondaryPairs[11] = secondaryPair12;
    secondaryPairs[12] = secondaryPair13;
    z6.k_2 secondaryPair14 = new z6.k_2("E", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle44));
    z6.k_2 secondaryPair15 = new z6.k_2("F", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle45));
    z6.k_2 secondaryPair16 = new z6.k_2("FX", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle46));
    z6.k_2 secondaryPair17 = new z6.k_2("G", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle47));
    z6.k_2 secondaryPair18 = new z6.k_2("J", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle48));
    z6.k_2 secondaryPair19 = new z6.k_2("L", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle49));
    z6.k_2 secondaryPair20 = new z6.k_2("M", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle50));
    z6.k_2 secondaryPair21 = new z6.k_2("N", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle51));
    z6.k_2 secondaryPair22 = new z6.k_2("Q", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle52));
    z6.k_2 secondaryPair23 = new z6.k_2("R", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle53));
    z6.k_2 secondaryPair24 = new z6.k_2("S", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle54));
    z6.k_2 secondaryPair25 = new z6.k_2("SIR", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle55));
    z6.k_2 secondaryPair26 = new z6.k_2("W", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle56));
    z6.k_2 secondaryPair27 = new z6.k_2("Z", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle57));
    z6.k_2 secondaryPair28 = new z6.k_2("shuttle bus icon", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle58));
    z6.k_2 secondaryPair29 = new z6.k_2("airplane icon", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle59));
    z6.k_2 secondaryPair30 = new z6.k_2("accessibility icon", new L_2(new E_2(f.a_2.o(1.17), f.a_2.o(1.17)), IconStyles.iconStyle60));
    // Slots 13 to 29 are stored only after all their entries exist; skipping any store here would
    // leave a null slot in the array given to I_2.L.
    secondaryPairs[13] = secondaryPair14;
    secondaryPairs[14] = secondaryPair15;
    secondaryPairs[15] = secondaryPair16;
    secondaryPairs[16] = secondaryPair17;
    secondaryPairs[17] = secondaryPair18;
    secondaryPairs[18] = secondaryPair19;
    secondaryPairs[19] = secondaryPair20;
    secondaryPairs[20] = secondaryPair21;
    secondaryPairs[21] = secondaryPair22;
    secondaryPairs[22] = secondaryPair23;
    secondaryPairs[23] = secondaryPair24;
    secondaryPairs[24] = secondaryPair25;
    secondaryPairs[25] = secondaryPair26;
    secondaryPairs[26] = secondaryPair27;
    secondaryPairs[27] = secondaryPair28;
    secondaryPairs[28] = secondaryPair29;
    secondaryPairs[29] = secondaryPair30;
    // Assigned last, after every slot is written; under Java class initialization, the first
    // outside read of either field runs this whole block beforehand.
    secondaryIconSet = I_2.L(secondaryPairs);
  }
}
