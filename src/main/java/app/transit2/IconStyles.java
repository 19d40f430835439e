/*
 * Declares sixty p0.d styles as static final fields and builds them all in one static initializer,
 * each from a content field of TransitLineContent or TransitIconContent, the boolean false and an
 * int literal. IconSets reads them in two runs: iconStyle01 to iconStyle30 feed its primary table
 * and iconStyle31 to iconStyle60 its secondary table, with style k and style 30+k serving the same
 * key. The first access to any field initializes all sixty at once, and that in turn initializes
 * the content classes they read.
 */
package app.transit2;

/**
 * Abstract and with only static members, so the styles are reached through the class and no
 * instance is needed.
 */
public abstract class IconStyles {
  /**
   * First run, one style per primary key in IconSets order: 01 is key "1", 07 is "6X", and 28 to
   * 30 are the shuttle bus, airplane and accessibility keys.
   */
  public static final p0.d iconStyle01;
  public static final p0.d iconStyle02;
  public static final p0.d iconStyle03;
  public static final p0.d iconStyle04;
  public static final p0.d iconStyle05;
  public static final p0.d iconStyle06;
  public static final p0.d iconStyle07;
  public static final p0.d iconStyle08;
  public static final p0.d iconStyle09;
  public static final p0.d iconStyle10;
  public static final p0.d iconStyle11;
  public static final p0.d iconStyle12;
  public static final p0.d iconStyle13;
  public static final p0.d iconStyle14;
  public static final p0.d iconStyle15;
  public static final p0.d iconStyle16;
  public static final p0.d iconStyle17;
  public static final p0.d iconStyle18;
  public static final p0.d iconStyle19;
  public static final p0.d iconStyle20;
  public static final p0.d iconStyle21;
  public static final p0.d iconStyle22;
  public static final p0.d iconStyle23;
  public static final p0.d iconStyle24;
  public static final p0.d iconStyle25;
  public static final p0.d iconStyle26;
  public static final p0.d iconStyle27;
  public static final p0.d iconStyle28;
  public static final p0.d iconStyle29;
  public static final p0.d iconStyle30;
  /**
   * Second run, in the same key order offset by 30: 31 is key "1", 37 is "6X", and 60 is the
   * accessibility key of the secondary table.
   */
  public static final p0.d iconStyle31;
  public static final p0.d iconStyle32;
  public static final p0.d iconStyle33;
  public static final p0.d iconStyle34;
  public static final p0.d iconStyle35;
  public static final p0.d iconStyle36;
  public static final p0.d iconStyle37;
  public static final p0.d iconStyle38;
  public static final p0.d iconStyle39;
  public static final p0.d iconStyle40;
  public static final p0.d iconStyle41;
  public static final p0.d iconStyle42;
  public static final p0.d iconStyle43;
  public static final p0.d iconStyle44;
  public static final p0.d iconStyle45;
  public static final p0.d iconStyle46;
  public static final p0.d iconStyle47;
  public static final p0.d iconStyle48;
  public static final p0.d iconStyle49;
  public static final p0.d iconStyle50;
  public static final p0.d iconStyle51;
  public static final p0.d iconStyle52;
  public static final p0.d iconStyle53;
  public static final p0.d iconStyle54;
  public static final p0.d iconStyle55;
  public static final p0.d iconStyle56;
  public static final p0.d iconStyle57;
  public static final p0.d iconStyle58;
  public static final p0.d iconStyle59;
  public static final p0.d iconStyle60;

  static {
    // Every constructor here passes false as its middle argument and an int literal per style as
    // its third. For key "1", the primary style takes train1Alt while iconStyle31 takes plain
    // train1.
    iconStyle01 = new p0.d(TransitLineContent.train1Alt, false, -876922883);
    // Key "2" is the reverse, with plain train2 here and train2Alt in iconStyle32, so which side
    // gets an Alt variant has to be checked key by key.
    iconStyle02 = new p0.d(TransitLineContent.train2, false, -1810277220);
    // Content comes from either TransitLineContent or TransitIconContent, line by line; for key
    // "3" this side uses TransitIconContent.TRAIN_3 while iconStyle33 uses
    // TransitLineContent.train3.
    iconStyle03 = new p0.d(TransitIconContent.TRAIN_3, false, 1551335739);
    iconStyle04 = new p0.d(TransitIconContent.TRAIN_4, false, 617981402);
    iconStyle05 = new p0.d(TransitLineContent.train5, false, -315372935);
    iconStyle06 = new p0.d(TransitLineContent.train6, false, -1248727272);
    iconStyle07 = new p0.d(TransitIconContent.TRAIN_6X_ALT, false, 2112885687);
    iconStyle08 = new p0.d(TransitIconContent.TRAIN_7, false, 1179531350);
    iconStyle09 = new p0.d(TransitIconContent.TRAIN_7X_ALT, false, 246177013);
    iconStyle10 = new p0.d(TransitLineContent.trainAAlt, false, -687177324);
    iconStyle11 = new p0.d(TransitIconContent.TRAIN_B, false, 213247934);
    iconStyle12 = new p0.d(TransitLineContent.trainCAlt, false, -720106403);
    iconStyle13 = new p0.d(TransitLineContent.trainD, false, -1653460740);
    iconStyle14 = new p0.d(TransitIconContent.TRAIN_E, false, 1708152219);
    iconStyle15 = new p0.d(TransitIconContent.TRAIN_F_ALT, false, 774797882);
    iconStyle16 = new p0.d(TransitLineContent.trainFX, false, -158556455);
    iconStyle17 = new p0.d(TransitLineContent.gTrain, false, -1091910792);
    iconStyle18 = new p0.d(TransitLineContent.trainJ, false, -2025265129);
    iconStyle19 = new p0.d(TransitIconContent.TRAIN_L, false, 1336347830);
    iconStyle20 = new p0.d(TransitIconContent.TRAIN_M, false, 402993493);
    iconStyle21 = new p0.d(TransitIconContent.TRAIN_N, false, 1344034559);
    iconStyle22 = new p0.d(TransitIconContent.TRAIN_Q, false, 410680222);
    iconStyle23 = new p0.d(TransitLineContent.trainR, false, -522674115);
    iconStyle24 = new p0.d(TransitLineContent.trainSAlt, false, -1456028452);
    iconStyle25 = new p0.d(TransitIconContent.TRAIN_SIR, false, 1905584507);
    iconStyle26 = new p0.d(TransitIconContent.TRAIN_W_ALT, false, 972230170);
    iconStyle27 = new p0.d(TransitIconContent.TRAIN_Z_ALT, false, 38875833);
    // Styles 28 to 30 serve the three non-code keys; their counterparts iconStyle58 to iconStyle60
    // are drawn from the other content class in each case.
    iconStyle28 = new p0.d(TransitLineContent.shuttleBus, false, -894478504);
    iconStyle29 = new p0.d(TransitLineContent.airport, false, -1827832841);
    iconStyle30 = new p0.d(TransitIconContent.ACCESSIBILITY, false, 1533780118);
    // Start of the secondary run; the assignment order follows the key order of IconSets, so
    // iconStyle31 to iconStyle60 line up with key "1" through the accessibility key.
    iconStyle31 = new p0.d(TransitLineContent.train1, false, -121737337);
    iconStyle32 = new p0.d(TransitLineContent.train2Alt, false, -641029624);
    iconStyle33 = new p0.d(TransitLineContent.train3, false, -1160321911);
    iconStyle34 = new p0.d(TransitLineContent.train4, false, -1679614198);
    iconStyle35 = new p0.d(TransitIconContent.TRAIN_5, false, 2096060811);
    iconStyle36 = new p0.d(TransitIconContent.TRAIN_6, false, 1576768524);
    iconStyle37 = new p0.d(TransitIconContent.TRAIN_6X, false, 1057476237);
    iconStyle38 = new p0.d(TransitIconContent.TRAIN_7_ALT, false, 538183950);
    iconStyle39 = new p0.d(TransitIconContent.TRAIN_7X, false, 18891663);
    iconStyle40 = new p0.d(TransitLineContent.trainA, false, -500400624);
    iconStyle41 = new p0.d(TransitLineContent.trainB, false, -923552602);
    iconStyle42 = new p0.d(TransitLineContent.trainC, false, -1442844889);
    iconStyle43 = new p0.d(TransitLineContent.trainDAlt, false, -1962137176);
    iconStyle44 = new p0.d(TransitIconContent.TRAIN_E_ALT, false, 1813537833);
    iconStyle45 = new p0.d(TransitIconContent.TRAIN_F, false, 1294245546);
    iconStyle46 = new p0.d(TransitIconContent.TRAIN_FX, false, 774953259);
    iconStyle47 = new p0.d(TransitIconContent.TRAIN_G, false, 255660972);
    iconStyle48 = new p0.d(TransitLineContent.trainJAlt, false, -263631315);
    iconStyle49 = new p0.d(TransitLineContent.trainL, false, -782923602);
    iconStyle50 = new p0.d(TransitLineContent.trainM, false, -1302215889);
    iconStyle51 = new p0.d(TransitIconContent.TRAIN_N_ALT, false, 158255685);
    iconStyle52 = new p0.d(TransitLineContent.trainQ, false, -361036602);
    iconStyle53 = new p0.d(TransitLineContent.trainRAlt, false, -880328889);
    iconStyle54 = new p0.d(TransitLineContent.trainS, false, -1399621176);
    iconStyle55 = new p0.d(TransitLineContent.sirTrain, false, -1918913463);
    iconStyle56 = new p0.d(TransitIconContent.TRAIN_W, false, 1856761546);
    iconStyle57 = new p0.d(TransitIconContent.TRAIN_Z, false, 1337469259);
    iconStyle58 = new p0.d(TransitIconContent.SHUTTLE_BUS, false, 818176972);
    iconStyle59 = new p0.d(TransitIconContent.AIRPORT, false, 298884685);
    // Last of the sixty assignments; a static final field left unassigned in this block would not
    // compile, so any new field needs its own line here.
    iconStyle60 = new p0.d(TransitLineContent.accessibility, false, -220407602);
  }
}
