/*
 * Builds a fixed catalogue of free-form collage templates in memory. preInstall creates one
 * FrameLayoutInfo_Free per template, gives it a name, and attaches one ComposeLayoutInfo_Free slot
 * per photo, each holding a position Point, a rotateRadius value and a scale. It then appends the
 * template to the public mFreeComposeList. Templates go in by ascending slot count: three with one
 * slot, then six each for two through nine slots, 51 in all. Every value is a literal, and the
 * list starts empty until preInstall runs.
 */
package com.bramerel.editor.frame.collage.family.familyframecollage.Insta_Square.data.extra;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its results in plain public fields with no accessor or copy, so any holder of this object
 * reads and can change the same ArrayList that preInstall fills.
 */
public class ComposeManager_Free
{
    /**
     * Filled only by preInstall, in build order. Indices 0 to 2 hold the one-slot templates. For N
     * slots from 2 to 9, the six templates start at 3 + (N - 2) * 6. For example, the five-slot
     * block starts at 3 + 3 * 6 = 21 and runs to 26, and the nine-slot block ends at 3 + 7 * 6 + 5
     * = 50.
     */
    public List<FrameLayoutInfo_Free> mFreeComposeList = new ArrayList<FrameLayoutInfo_Free>();
    public List<FrameLayoutInfo_Free> rectFreeComposeList = new ArrayList<FrameLayoutInfo_Free>();

    /**
     * Appends all 51 templates each time it runs and never clears the list first, so a second call
     * leaves 102 entries with every name present twice. Because the method is final, subclasses
     * cannot override it. Each template follows the same steps: create the frame, name it, set
     * position, rotateRadius and scale on each new slot, pass the slot to addLayoutInfo, then add
     * the frame to mFreeComposeList.
     */
    public final void preInstall()
    {

        //one photo in total 3 layout
        FrameLayoutInfo_Free compose = new FrameLayoutInfo_Free();
        // Names follow "free" plus the slot count spelled out plus a variant number, running from
        // "freeone1" here to "freenine6" at the end. The name is the only string set on a template
        // in this code.
        compose.setName("freeone1");

        // Local names carry no meaning the code relies on; only the objects passed to
        // addLayoutInfo and add matter. Every local shares one method scope, so redeclaring a name
        // already used here is a compile error rather than a silent reuse.
        ComposeLayoutInfo_Free layoutInfo11 = new ComposeLayoutInfo_Free();
        // 153 is the value used most often as the midpoint. Many slot pairs below sit the same
        // distance on either side of it; for example, 70 and 236 are each 83 away, as in freefour4
        // and freefour6.
        layoutInfo11.position = new Point(153, 153);
        // All three one-slot templates share position (153, 153) and scale 1.5f. They differ only
        // in rotateRadius: 0f here, -0.3f in freeone2 and 0.3f in freeone3. Across the file
        // rotateRadius stays within -0.3 to 0.3.
        layoutInfo11.rotateRadius = 0f;
        // 1.5f is the largest scale in the file. The smallest, 0.4f, appears only in the seven-
        // and eight-slot templates.
        layoutInfo11.scale = 1.5f;
        // Each slot object and each Point is created fresh, so no two templates share a slot.
        // Changing one slot's fields later cannot move a slot in another template, even one with
        // the same coordinates.
        compose.addLayoutInfo(layoutInfo11);
        mFreeComposeList.add(compose); // 1*3 layout 1

        // Index 1 in mFreeComposeList. It uses the same position and scale as freeone1 and the
        // negative extreme of the rotateRadius range; freeone3 below takes the positive extreme.
        FrameLayoutInfo_Free compose_free = new FrameLayoutInfo_Free();
        compose_free.setName("freeone2");
        ComposeLayoutInfo_Free layoutInfo22 = new ComposeLayoutInfo_Free();
        // android.graphics.Point holds int coordinates, so every position in this method is a
        // whole number. A fractional placement could not be expressed with this constructor.
        layoutInfo22.position = new Point(153, 153);
        layoutInfo22.rotateRadius = -0.3f;
        layoutInfo22.scale = 1.5f;
        compose_free.addLayoutInfo(layoutInfo22);
        mFreeComposeList.add(compose_free); //1*3 layout 2


        // Index 2, the last one-slot template; the two-slot block starts right after it at index
        // 3.
        FrameLayoutInfo_Free compose2 = new FrameLayoutInfo_Free();
        compose2.setName("freeone3");
        ComposeLayoutInfo_Free layoutInfo33 = new ComposeLayoutInfo_Free();
        layoutInfo33.position = new Point(153, 153);
        layoutInfo33.rotateRadius = 0.3f;
        layoutInfo33.scale = 1.5f;
        compose2.addLayoutInfo(layoutInfo33);
        mFreeComposeList.add(compose2); //1*3 layout 3

        //two photo total have 6 layout

        FrameLayoutInfo_Free compose_2_1 = new FrameLayoutInfo_Free();
        // Index 3, the first two-slot template. Both slots share x = 153 and differ in y: 100 and
        // 230, which are 53 less and 77 more than the 153 midpoint. The first slot is larger (1.5
        // against 0.8), and the two carry opposite-signed rotateRadius values, -0.1 and 0.2.
        compose_2_1.setName("freetwo1");
        ComposeLayoutInfo_Free layoutInfo_2_1 = new ComposeLayoutInfo_Free();
        layoutInfo_2_1.position = new Point(153, 100);
        layoutInfo_2_1.rotateRadius = -0.1f;
        layoutInfo_2_1.scale = 1.5f;
        compose_2_1.addLayoutInfo(layoutInfo_2_1);
        ComposeLayoutInfo_Free layoutInfo_2_2 = new ComposeLayoutInfo_Free();
        layoutInfo_2_2.position = new Point(153, 230);
        layoutInfo_2_2.rotateRadius = 0.2f;
        layoutInfo_2_2.scale = 0.8f;
        compose_2_1.addLayoutInfo(layoutInfo_2_2);
        mFreeComposeList.add(compose_2_1); // 2*2 total layout 1

        // Index 4. Two equal slots at scale 1.1 sit on a diagonal, with x falling from 206 to 100
        // as y rises from 110 to 200. Their rotateRadius values, -0.05 and 0.2, have opposite
        // signs.
        FrameLayoutInfo_Free compose_free22 = new FrameLayoutInfo_Free();
        compose_free22.setName("freetwo2");
        ComposeLayoutInfo_Free layoutInfo_free22_1= new ComposeLayoutInfo_Free();
        layoutInfo_free22_1.position = new Point(206, 110);
        layoutInfo_free22_1.rotateRadius = -0.05f;
        layoutInfo_free22_1.scale = 1.1f;
        compose_free22.addLayoutInfo(layoutInfo_free22_1);
        ComposeLayoutInfo_Free layoutInfo_free22_2= new ComposeLayoutInfo_Free();
        layoutInfo_free22_2.position = new Point(100, 200);
        layoutInfo_free22_2.rotateRadius = 0.2f;
        layoutInfo_free22_2.scale = 1.1f;
        compose_free22.addLayoutInfo(layoutInfo_free22_2);
        mFreeComposeList.add(compose_free22); //  2*2  layout 2

        // Index 5. This is the opposite diagonal to freetwo2: (110,110) and (206,206) both lie on
        // x = y, 43 below and 53 above 153. They keep the 1.1 scale and mirror rotateRadius as
        // -0.1 and 0.1.
        FrameLayoutInfo_Free compose_free23 = new FrameLayoutInfo_Free();
        compose_free23.setName("freetwo3");
        ComposeLayoutInfo_Free layoutInfo_free23_1 = new ComposeLayoutInfo_Free();
        layoutInfo_free23_1.position = new Point(110, 110);
        layoutInfo_free23_1.rotateRadius = -0.1f;
        layoutInfo_free23_1.scale = 1.1f;
        compose_free23.addLayoutInfo(layoutInfo_free23_1);
        ComposeLayoutInfo_Free layoutInfo_free23_2 = new ComposeLayoutInfo_Free();
        layoutInfo_free23_2.position = new Point(206, 206);
        layoutInfo_free23_2.rotateRadius = 0.1f;
        layoutInfo_free23_2.scale = 1.1f;
        compose_free23.addLayoutInfo(layoutInfo_free23_2);
        mFreeComposeList.add(compose_free23); // 2*2 layout 3

        // Index 6. A large slot at (115,180) with scale 1.3 is paired with a smaller 0.8 slot at
        // larger x and smaller y, (230,80). The two lean opposite ways, 0.2 and -0.3, the second
        // at the negative end of the range.
        FrameLayoutInfo_Free compose_free24 = new FrameLayoutInfo_Free();
        compose_free24.setName("freetwo4");
        ComposeLayoutInfo_Free layoutInfo_free24_1 = new ComposeLayoutInfo_Free();
        layoutInfo_free24_1.position = new Point(115, 180);
        layoutInfo_free24_1.rotateRadius = 0.2f;
        layoutInfo_free24_1.scale = 1.3f;
        compose_free24.addLayoutInfo(layoutInfo_free24_1);
        ComposeLayoutInfo_Free layoutInfo_free24_2= new ComposeLayoutInfo_Free();
        layoutInfo_free24_2.position = new Point(230, 80);
        layoutInfo_free24_2.rotateRadius = -0.3f;
        layoutInfo_free24_2.scale = 0.8f;
        compose_free24.addLayoutInfo(layoutInfo_free24_2);
        mFreeComposeList.add(compose_free24); // 2*2 layout 4

        // Index 7. The main slot sits at (153,198) with scale 1.2, and a much smaller slot sits at
        // (183,61). Its scale of 0.55 is the only scale in the file written with two decimal
        // places.
        FrameLayoutInfo_Free compose_free25 = new FrameLayoutInfo_Free();
        compose_free25.setName("freetwo5");
        ComposeLayoutInfo_Free layoutInfo_free25_1 = new ComposeLayoutInfo_Free();
        layoutInfo_free25_1.position = new Point(153, 198);
        layoutInfo_free25_1.rotateRadius = 0.2f;
        layoutInfo_free25_1.scale = 1.2f;
        compose_free25.addLayoutInfo(layoutInfo_free25_1);
        ComposeLayoutInfo_Free layoutInfo_free25_2= new ComposeLayoutInfo_Free();
        layoutInfo_free25_2.position = new Point(183, 61);
        layoutInfo_free25_2.rotateRadius = -0.3f;
        layoutInfo_free25_2.scale = 0.55f;
        compose_free25.addLayoutInfo(layoutInfo_free25_2);
        mFreeComposeList.add(compose_free25); // 2*2 layout 5

        // Index 8, the last two-slot template. The slots sit side by side on y = 153 at x 85 and
        // 220, with equal 0.8 scale and rotateRadius mirrored as 0.2 and -0.2. Since 153 - 85 = 68
        // and 220 - 153 = 67, the pair is one unit off true symmetry about 153.
        FrameLayoutInfo_Free compose_free26 = new FrameLayoutInfo_Free();
        compose_free26.setName("freetwo6");
        ComposeLayoutInfo_Free layoutInfo_free26_1 = new ComposeLayoutInfo_Free();
        layoutInfo_free26_1.position = new Point(85, 153);
        layoutInfo_free26_1.rotateRadius = 0.2f;
        layoutInfo_free26_1.scale = 0.8f;
        compose_free26.addLayoutInfo(layoutInfo_free26_1);
        ComposeLayoutInfo_Free layoutInfo_free26_2= new ComposeLayoutInfo_Free();
        layoutInfo_free26_2.position = new Point(220, 153);
        layoutInfo_free26_2.rotateRadius = -0.2f;
        layoutInfo_free26_2.scale = 0.8f;
        compose_free26.addLayoutInfo(layoutInfo_free26_2);
        mFreeComposeList.add(compose_free26); // 2*2 layout 6



        // Index 9, the first three-slot template. One 1.2 slot sits at (153,204) with two 0.6
        // slots at y = 70. Their x values, 96 and 210, are each 57 from 153, and their
        // rotateRadius values mirror as -0.2 and 0.2.
        FrameLayoutInfo_Free compose_free3_1 = new FrameLayoutInfo_Free();
        compose_free3_1.setName("freethree1");
        ComposeLayoutInfo_Free layoutInfo33_1 = new ComposeLayoutInfo_Free();
        layoutInfo33_1.position = new Point(153, 204);
        layoutInfo33_1.rotateRadius = 0f;
        layoutInfo33_1.scale = 1.2f;
        compose_free3_1.addLayoutInfo(layoutInfo33_1);
        ComposeLayoutInfo_Free layoutInfo33_2 = new ComposeLayoutInfo_Free();
        layoutInfo33_2.position = new Point(96, 70);
        layoutInfo33_2.rotateRadius = -0.2f;
        layoutInfo33_2.scale = 0.6f;
        compose_free3_1.addLayoutInfo(layoutInfo33_2);
        ComposeLayoutInfo_Free layoutInfo33_3 = new ComposeLayoutInfo_Free();
        layoutInfo33_3.position = new Point(210, 70);
        layoutInfo33_3.rotateRadius = 0.2f;
        layoutInfo33_3.scale = 0.6f;
        compose_free3_1.addLayoutInfo(layoutInfo33_3);
        mFreeComposeList.add(compose_free3_1); //  3*3  layout 1

        // Index 10. A 1.2 slot at (96,153) sits beside a column of two 0.8 slots at x = 230. Their
        // y values, 75 and 231, are each 78 from 153, and both column slots share rotateRadius
        // -0.2.
        FrameLayoutInfo_Free compose_free3_2 = new FrameLayoutInfo_Free();
        compose_free3_2.setName("freethree2");
        ComposeLayoutInfo_Free layoutInfo33_2_1 = new ComposeLayoutInfo_Free();
        layoutInfo33_2_1.position = new Point(96, 153);
        layoutInfo33_2_1.rotateRadius = 0f;
        layoutInfo33_2_1.scale = 1.2f;
        compose_free3_2.addLayoutInfo(layoutInfo33_2_1);
        ComposeLayoutInfo_Free layoutInfo33_2_2 = new ComposeLayoutInfo_Free();
        layoutInfo33_2_2.position = new Point(230, 75);
        layoutInfo33_2_2.rotateRadius = -0.2f;
        layoutInfo33_2_2.scale = 0.8f;
        compose_free3_2.addLayoutInfo(layoutInfo33_2_2);
        ComposeLayoutInfo_Free layoutInfo33_2_3 = new ComposeLayoutInfo_Free();
        layoutInfo33_2_3.position = new Point(230, 231);
        layoutInfo33_2_3.rotateRadius = -0.2f;
        layoutInfo33_2_3.scale = 0.8f;
        compose_free3_2.addLayoutInfo(layoutInfo33_2_3);
        mFreeComposeList.add(compose_free3_2); //  3*3  layout 2

        // Index 11. Three 0.8 slots step diagonally: (70,70), (153,153), (230,235). Only the
        // middle slot has a nonzero rotateRadius (0.2). freethree6 reuses these points with the x
        // values swapped.
        FrameLayoutInfo_Free compose_free3_3 = new FrameLayoutInfo_Free();
        compose_free3_3.setName("freethree3");
        ComposeLayoutInfo_Free layoutInfo33_3_1 = new ComposeLayoutInfo_Free();
        layoutInfo33_3_1.position = new Point(70, 70);
        layoutInfo33_3_1.rotateRadius = 0f;
        layoutInfo33_3_1.scale = 0.8f;
        compose_free3_3.addLayoutInfo(layoutInfo33_3_1);
        ComposeLayoutInfo_Free layoutInfo33_3_2 = new ComposeLayoutInfo_Free();
        layoutInfo33_3_2.position = new Point(153, 153);
        layoutInfo33_3_2.rotateRadius = 0.2f;
        layoutInfo33_3_2.scale = 0.8f;
        compose_free3_3.addLayoutInfo(layoutInfo33_3_2);
        ComposeLayoutInfo_Free layoutInfo33_3_3 = new ComposeLayoutInfo_Free();
        layoutInfo33_3_3.position = new Point(230, 235);
        layoutInfo33_3_3.rotateRadius = 0f;
        layoutInfo33_3_3.scale = 0.8f;
        compose_free3_3.addLayoutInfo(layoutInfo33_3_3);
        mFreeComposeList.add(compose_free3_3); //  3*3  layout 3

        // Index 12. Three equal 0.9 slots sit at (85,85), (140,221) and (230,100), each with a
        // different rotateRadius: 0.2, -0.2 and -0.1. No two slots share a row or column.
        FrameLayoutInfo_Free compose_free3_4 = new FrameLayoutInfo_Free();
        compose_free3_4.setName("freethree4");
        ComposeLayoutInfo_Free layoutInfo33_4_1 = new ComposeLayoutInfo_Free();
        layoutInfo33_4_1.position = new Point(85, 85);
        layoutInfo33_4_1.rotateRadius = 0.2f;
        layoutInfo33_4_1.scale = 0.9f;
        compose_free3_4.addLayoutInfo(layoutInfo33_4_1);
        ComposeLayoutInfo_Free layoutInfo33_4_2 = new ComposeLayoutInfo_Free();
        layoutInfo33_4_2.position = new Point(140, 221);
        layoutInfo33_4_2.rotateRadius = -0.2f;
        layoutInfo33_4_2.scale = 0.9f;
        compose_free3_4.addLayoutInfo(layoutInfo33_4_2);
        ComposeLayoutInfo_Free layoutInfo33_4_3 = new ComposeLayoutInfo_Free();
        layoutInfo33_4_3.position = new Point(230, 100);
        layoutInfo33_4_3.rotateRadius = -0.1f;
        layoutInfo33_4_3.scale = 0.9f;
        compose_free3_4.addLayoutInfo(layoutInfo33_4_3);
        mFreeComposeList.add(compose_free3_4); //  3*3  layout 4

        // Index 13. This reverses freethree1 in y. The 1.2 slot takes the smaller y (100 instead
        // of 204) and the two 0.6 slots take the larger (230 instead of 70). They keep x 96 and
        // 210 and the same -0.2/0.2 rotateRadius pair.
        FrameLayoutInfo_Free compose_free3_5 = new FrameLayoutInfo_Free();
        compose_free3_5.setName("freethree5");
        ComposeLayoutInfo_Free layoutInfo33_5_1 = new ComposeLayoutInfo_Free();
        layoutInfo33_5_1.position = new Point(153, 100);
        layoutInfo33_5_1.rotateRadius = 0f;
        layoutInfo33_5_1.scale = 1.2f;
        compose_free3_5.addLayoutInfo(layoutInfo33_5_1);
        ComposeLayoutInfo_Free layoutInfo33_5_2 = new ComposeLayoutInfo_Free();
        layoutInfo33_5_2.position = new Point(96, 230);
        layoutInfo33_5_2.rotateRadius = -0.2f;
        layoutInfo33_5_2.scale = 0.6f;
        compose_free3_5.addLayoutInfo(layoutInfo33_5_2);
        ComposeLayoutInfo_Free layoutInfo33_5_3 = new ComposeLayoutInfo_Free();
        layoutInfo33_5_3.position = new Point(210, 230);
        layoutInfo33_5_3.rotateRadius = 0.2f;
        layoutInfo33_5_3.scale = 0.6f;
        compose_free3_5.addLayoutInfo(layoutInfo33_5_3);
        mFreeComposeList.add(compose_free3_5); //  3*3  layout 5

        // Index 14, the last three-slot template. These are freethree3's points reflected in x:
        // (230,70), (153,153), (70,235). Each outer x is exactly 2 * 153 minus its counterpart.
        // Scale stays 0.8, and the single 0.2 rotateRadius stays on the middle slot.
        FrameLayoutInfo_Free compose_free3_6 = new FrameLayoutInfo_Free();
        compose_free3_6.setName("freethree6");
        ComposeLayoutInfo_Free layoutInfo33_6_1 = new ComposeLayoutInfo_Free();
        layoutInfo33_6_1.position = new Point(230, 70);
        layoutInfo33_6_1.rotateRadius = 0f;
        layoutInfo33_6_1.scale = 0.8f;
        compose_free3_6.addLayoutInfo(layoutInfo33_6_1);
        ComposeLayoutInfo_Free layoutInfo33_6_2 = new ComposeLayoutInfo_Free();
        layoutInfo33_6_2.position = new Point(153, 153);
        layoutInfo33_6_2.rotateRadius = 0.2f;
        layoutInfo33_6_2.scale = 0.8f;
        compose_free3_6.addLayoutInfo(layoutInfo33_6_2);
        ComposeLayoutInfo_Free layoutInfo33_6_3 = new ComposeLayoutInfo_Free();
        layoutInfo33_6_3.position = new Point(70, 235);
        layoutInfo33_6_3.rotateRadius = 0f;
        layoutInfo33_6_3.scale = 0.8f;
        compose_free3_6.addLayoutInfo(layoutInfo33_6_3);
        mFreeComposeList.add(compose_free3_6); //  3*3  layout 6


        // Index 15, the first four-slot template. All four slots use scale 0.8. Two unrotated
        // slots share x = 138 at y 60 and 240. The other two share y = 158 at x 90 and 210, with
        // rotateRadius -0.2 and 0.2.
        FrameLayoutInfo_Free compose_free4_1 = new FrameLayoutInfo_Free();
        compose_free4_1.setName("freefour1");
        ComposeLayoutInfo_Free layoutInfo44_1_1 = new ComposeLayoutInfo_Free();
        layoutInfo44_1_1.position = new Point(138, 60);
        layoutInfo44_1_1.rotateRadius = 0f;
        layoutInfo44_1_1.scale = 0.8f;
        compose_free4_1.addLayoutInfo(layoutInfo44_1_1);
        ComposeLayoutInfo_Free layoutInfo44_1_2 = new ComposeLayoutInfo_Free();
        layoutInfo44_1_2.position = new Point(138, 240);
        layoutInfo44_1_2.rotateRadius = 0f;
        layoutInfo44_1_2.scale = 0.8f;
        compose_free4_1.addLayoutInfo(layoutInfo44_1_2);
        ComposeLayoutInfo_Free layoutInfo44_1_3 = new ComposeLayoutInfo_Free();
        layoutInfo44_1_3.position = new Point(90, 158);
        layoutInfo44_1_3.rotateRadius = -0.2f;
        layoutInfo44_1_3.scale = 0.8f;
        compose_free4_1.addLayoutInfo(layoutInfo44_1_3);
        ComposeLayoutInfo_Free layoutInfo44_1_4 = new ComposeLayoutInfo_Free();
        layoutInfo44_1_4.position = new Point(210, 158);
        layoutInfo44_1_4.rotateRadius = 0.2f;
        layoutInfo44_1_4.scale = 0.8f;
        compose_free4_1.addLayoutInfo(layoutInfo44_1_4);
        mFreeComposeList.add(compose_free4_1); //  4*4  layout 1

        // Index 16. Two scale-1 slots lie on one diagonal, (90,216) and (210,95), and two 0.7
        // slots sit near the other corners, (71,71) and (235,235). The rotateRadius values form
        // two opposite-signed pairs: 0.1 with -0.1, and -0.15 with 0.15.
        FrameLayoutInfo_Free compose_free4_2 = new FrameLayoutInfo_Free();
        compose_free4_2.setName("freefour2");
        ComposeLayoutInfo_Free layoutInfo44_2_1 = new ComposeLayoutInfo_Free();
        layoutInfo44_2_1.position = new Point(90, 216);
        layoutInfo44_2_1.rotateRadius = 0.1f;
        layoutInfo44_2_1.scale = 1f;
        compose_free4_2.addLayoutInfo(layoutInfo44_2_1);
        ComposeLayoutInfo_Free layoutInfo44_2_2 = new ComposeLayoutInfo_Free();
        layoutInfo44_2_2.position = new Point(210, 95);
        layoutInfo44_2_2.rotateRadius = -0.15f;
        layoutInfo44_2_2.scale = 1f;
        compose_free4_2.addLayoutInfo(layoutInfo44_2_2);
        ComposeLayoutInfo_Free layoutInfo44_2_3 = new ComposeLayoutInfo_Free();
        layoutInfo44_2_3.position = new Point(71, 71);
        layoutInfo44_2_3.rotateRadius = 0.15f;
        layoutInfo44_2_3.scale = 0.7f;
        compose_free4_2.addLayoutInfo(layoutInfo44_2_3);
        ComposeLayoutInfo_Free layoutInfo44_2_4 = new ComposeLayoutInfo_Free();
        layoutInfo44_2_4.position = new Point(235, 235);
        layoutInfo44_2_4.rotateRadius = -0.1f;
        layoutInfo44_2_4.scale = 0.7f;
        compose_free4_2.addLayoutInfo(layoutInfo44_2_4);
        mFreeComposeList.add(compose_free4_2); //  4*4  layout 2

        // Index 17. A 1.2 slot at (96,153) sits beside a column of three 0.6 slots at y 60, 153
        // and 246, each 93 apart. The middle slot is pulled in to x = 225 while the outer two sit
        // at 234.
        FrameLayoutInfo_Free compose_free4_3 = new FrameLayoutInfo_Free();
        compose_free4_3.setName("freefour3");
        ComposeLayoutInfo_Free layoutInfo44_3_1 = new ComposeLayoutInfo_Free();
        layoutInfo44_3_1.position = new Point(96, 153);
        layoutInfo44_3_1.rotateRadius = 0f;
        layoutInfo44_3_1.scale = 1.2f;
        compose_free4_3.addLayoutInfo(layoutInfo44_3_1);
        ComposeLayoutInfo_Free layoutInfo44_3_2 = new ComposeLayoutInfo_Free();
        layoutInfo44_3_2.position = new Point(234, 60);
        layoutInfo44_3_2.rotateRadius = 0.15f;
        layoutInfo44_3_2.scale = 0.6f;
        compose_free4_3.addLayoutInfo(layoutInfo44_3_2);
        ComposeLayoutInfo_Free layoutInfo44_3_3 = new ComposeLayoutInfo_Free();
        layoutInfo44_3_3.position = new Point(225, 153);
        layoutInfo44_3_3.rotateRadius = -0.2f;
        layoutInfo44_3_3.scale = 0.6f;
        compose_free4_3.addLayoutInfo(layoutInfo44_3_3);
        ComposeLayoutInfo_Free layoutInfo44_3_4 = new ComposeLayoutInfo_Free();
        layoutInfo44_3_4.position = new Point(234, 246);
        layoutInfo44_3_4.rotateRadius = 0.1f;
        layoutInfo44_3_4.scale = 0.6f;
        compose_free4_3.addLayoutInfo(layoutInfo44_3_4);
        mFreeComposeList.add(compose_free4_3); //  4*4  layout 3

        // Index 18. The same idea as freefour3, turned onto the other axis. A 1.2 slot at
        // (153,100) is paired with a row of three 0.6 slots at y = 247, x 70, 153 and 236, each 83
        // apart. Here the middle small slot stays level with the outer two.
        FrameLayoutInfo_Free compose_free4_4 = new FrameLayoutInfo_Free();
        compose_free4_4.setName("freefour4");
        ComposeLayoutInfo_Free layoutInfo44_4_1 = new ComposeLayoutInfo_Free();
        layoutInfo44_4_1.position = new Point(153, 100);
        layoutInfo44_4_1.rotateRadius = 0f;
        layoutInfo44_4_1.scale = 1.2f;
        compose_free4_4.addLayoutInfo(layoutInfo44_4_1);
        ComposeLayoutInfo_Free layoutInfo44_4_2 = new ComposeLayoutInfo_Free();
        layoutInfo44_4_2.position = new Point(70, 247);
        layoutInfo44_4_2.rotateRadius = 0.15f;
        layoutInfo44_4_2.scale = 0.6f;
        compose_free4_4.addLayoutInfo(layoutInfo44_4_2);
        ComposeLayoutInfo_Free layoutInfo44_4_3 = new ComposeLayoutInfo_Free();
        layoutInfo44_4_3.position = new Point(153, 247);
        layoutInfo44_4_3.rotateRadius = 0f;
        layoutInfo44_4_3.scale = 0.6f;
        compose_free4_4.addLayoutInfo(layoutInfo44_4_3);
        ComposeLayoutInfo_Free layoutInfo44_4_4 = new ComposeLayoutInfo_Free();
        layoutInfo44_4_4.position = new Point(236, 247);
        layoutInfo44_4_4.rotateRadius = 0.1f;
        layoutInfo44_4_4.scale = 0.6f;
        compose_free4_4.addLayoutInfo(layoutInfo44_4_4);
        mFreeComposeList.add(compose_free4_4); //  4*4  layout 4

        // Index 19. This is freefour3 reflected exactly in x. The 1.2 slot moves to x = 210, and
        // the 0.6 column moves to x 72, 81, 72. Those mirror 234 and 225 about 153: 153 - 72 = 81
        // = 234 - 153. The y values and the 0.15, -0.2, 0.1 rotateRadius sequence are unchanged.
        FrameLayoutInfo_Free compose_free4_5 = new FrameLayoutInfo_Free();
        compose_free4_5.setName("freefour5");
        ComposeLayoutInfo_Free layoutInfo44_5_1 = new ComposeLayoutInfo_Free();
        layoutInfo44_5_1.position = new Point(210, 153);
        layoutInfo44_5_1.rotateRadius = 0f;
        layoutInfo44_5_1.scale = 1.2f;
        compose_free4_5.addLayoutInfo(layoutInfo44_5_1);
        ComposeLayoutInfo_Free layoutInfo44_5_2 = new ComposeLayoutInfo_Free();
        layoutInfo44_5_2.position = new Point(72, 60);
        layoutInfo44_5_2.rotateRadius = 0.15f;
        layoutInfo44_5_2.scale = 0.6f;
        compose_free4_5.addLayoutInfo(layoutInfo44_5_2);
        ComposeLayoutInfo_Free layoutInfo44_5_3 = new ComposeLayoutInfo_Free();
        layoutInfo44_5_3.position = new Point(81, 153);
        layoutInfo44_5_3.rotateRadius = -0.2f;
        layoutInfo44_5_3.scale = 0.6f;
        compose_free4_5.addLayoutInfo(layoutInfo44_5_3);
        ComposeLayoutInfo_Free layoutInfo44_5_4 = new ComposeLayoutInfo_Free();
        layoutInfo44_5_4.position = new Point(72, 246);
        layoutInfo44_5_4.rotateRadius = 0.1f;
        layoutInfo44_5_4.scale = 0.6f;
        compose_free4_5.addLayoutInfo(layoutInfo44_5_4);
        mFreeComposeList.add(compose_free4_5); //  4*4  layout 5

        // Index 20, the last four-slot template. This is freefour4 with its rows swapped. The
        // large slot grows to 1.3 at (153,200), and the three 0.6 slots move to y = 60 at x 70,
        // 153 and 236, keeping the 0.15, 0, 0.1 rotateRadius sequence.
        FrameLayoutInfo_Free compose_free4_6 = new FrameLayoutInfo_Free();
        compose_free4_6.setName("freefour6");
        ComposeLayoutInfo_Free layoutInfo44_6_1 = new ComposeLayoutInfo_Free();
        layoutInfo44_6_1.position = new Point(153, 200);
        layoutInfo44_6_1.rotateRadius = 0f;
        layoutInfo44_6_1.scale = 1.3f;
        compose_free4_6.addLayoutInfo(layoutInfo44_6_1);
        ComposeLayoutInfo_Free layoutInfo44_6_2 = new ComposeLayoutInfo_Free();
        layoutInfo44_6_2.position = new Point(70, 60);
        layoutInfo44_6_2.rotateRadius = 0.15f;
        layoutInfo44_6_2.scale = 0.6f;
        compose_free4_6.addLayoutInfo(layoutInfo44_6_2);
        ComposeLayoutInfo_Free layoutInfo44_6_3 = new ComposeLayoutInfo_Free();
        layoutInfo44_6_3.position = new Point(153,60);
        layoutInfo44_6_3.rotateRadius = 0f;
        layoutInfo44_6_3.scale = 0.6f;
        compose_free4_6.addLayoutInfo(layoutInfo44_6_3);
        ComposeLayoutInfo_Free layoutInfo44_6_4 = new ComposeLayoutInfo_Free();
        layoutInfo44_6_4.position = new Point(236, 60);
        layoutInfo44_6_4.rotateRadius = 0.1f;
        layoutInfo44_6_4.scale = 0.6f;
        compose_free4_6.addLayoutInfo(layoutInfo44_6_4);
        mFreeComposeList.add(compose_free4_6); //  4*4  layout 6

        // Index 21, the first five-slot template. A row of three 0.6 slots puts the middle one at
        // y = 60 and the outer two at y = 76, with rotateRadius -0.1, 0, 0.1. Two unrotated 0.8
        // slots sit at (92,214) and (214,214), each 61 from 153 in x.
        FrameLayoutInfo_Free compose_free5_1 = new FrameLayoutInfo_Free();
        compose_free5_1.setName("freefive1");
        ComposeLayoutInfo_Free layoutInfo44_7_1 = new ComposeLayoutInfo_Free();
        layoutInfo44_7_1.position = new Point(76, 76);
        layoutInfo44_7_1.rotateRadius = -0.1f;
        layoutInfo44_7_1.scale = 0.6f;
        compose_free5_1.addLayoutInfo(layoutInfo44_7_1);
        ComposeLayoutInfo_Free layoutInfo44_7_2 = new ComposeLayoutInfo_Free();
        layoutInfo44_7_2.position = new Point(153, 60);
        layoutInfo44_7_2.rotateRadius = 0f;
        layoutInfo44_7_2.scale = 0.6f;
        compose_free5_1.addLayoutInfo(layoutInfo44_7_2);
        ComposeLayoutInfo_Free layoutInfo44_7_3 = new ComposeLayoutInfo_Free();
        layoutInfo44_7_3.position = new Point(230, 76);
        layoutInfo44_7_3.rotateRadius = 0.1f;
        layoutInfo44_7_3.scale = 0.6f;
        compose_free5_1.addLayoutInfo(layoutInfo44_7_3);
        ComposeLayoutInfo_Free layoutInfo44_7_4 = new ComposeLayoutInfo_Free();
        layoutInfo44_7_4.position = new Point(92, 214);
        layoutInfo44_7_4.rotateRadius = 0f;
        layoutInfo44_7_4.scale = 0.8f;
        compose_free5_1.addLayoutInfo(layoutInfo44_7_4);
        ComposeLayoutInfo_Free layoutInfo44_7_5 = new ComposeLayoutInfo_Free();
        layoutInfo44_7_5.position = new Point(214, 214);
        layoutInfo44_7_5.rotateRadius = 0f;
        layoutInfo44_7_5.scale = 0.8f;
        compose_free5_1.addLayoutInfo(layoutInfo44_7_5);
        mFreeComposeList.add(compose_free5_1); //  5*5  layout 1

        // Index 22. Every slot is unrotated. Four 0.6 corner slots sit at x 75 or 225 and y 51 or
        // 255 around a 0.8 slot at (153,153). In y the corners are 102 either side of 153; in x
        // they are 78 below and 72 above it.
        FrameLayoutInfo_Free compose_free5_2 = new FrameLayoutInfo_Free();
        compose_free5_2.setName("freefive2");
        ComposeLayoutInfo_Free layoutInfo44_8_1 = new ComposeLayoutInfo_Free();
        layoutInfo44_8_1.position = new Point(75, 51);
        layoutInfo44_8_1.rotateRadius = 0f;
        layoutInfo44_8_1.scale = 0.6f;
        compose_free5_2.addLayoutInfo(layoutInfo44_8_1);
        ComposeLayoutInfo_Free layoutInfo44_8_2 = new ComposeLayoutInfo_Free();
        layoutInfo44_8_2.position = new Point(225, 51);
        layoutInfo44_8_2.rotateRadius = 0f;
        layoutInfo44_8_2.scale = 0.6f;
        compose_free5_2.addLayoutInfo(layoutInfo44_8_2);
        ComposeLayoutInfo_Free layoutInfo44_8_3 = new ComposeLayoutInfo_Free();
        layoutInfo44_8_3.position = new Point(75, 255);
        layoutInfo44_8_3.rotateRadius = 0f;
        layoutInfo44_8_3.scale = 0.6f;
        compose_free5_2.addLayoutInfo(layoutInfo44_8_3);
        ComposeLayoutInfo_Free layoutInfo44_8_4 = new ComposeLayoutInfo_Free();
        layoutInfo44_8_4.position = new Point(225, 255);
        layoutInfo44_8_4.rotateRadius = 0f;
        layoutInfo44_8_4.scale = 0.6f;
        compose_free5_2.addLayoutInfo(layoutInfo44_8_4);
        ComposeLayoutInfo_Free layoutInfo44_8_5 = new ComposeLayoutInfo_Free();
        layoutInfo44_8_5.position = new Point(153, 153);
        layoutInfo44_8_5.rotateRadius = 0f;
        layoutInfo44_8_5.scale = 0.8f;
        compose_free5_2.addLayoutInfo(layoutInfo44_8_5);
        mFreeComposeList.add(compose_free5_2); //  5*5  layout 2

        // Index 23. Five equal 0.8 slots share no row or column: (60,143), (143,50), (246,123),
        // (107,246), (230,240). Their rotateRadius values run from -0.1 to 0.12.
        FrameLayoutInfo_Free compose_free5_3 = new FrameLayoutInfo_Free();
        compose_free5_3.setName("freefive3");
        ComposeLayoutInfo_Free layoutInfo44_9_1 = new ComposeLayoutInfo_Free();
        layoutInfo44_9_1.position = new Point(60, 143);
        layoutInfo44_9_1.rotateRadius = 0.1f;
        layoutInfo44_9_1.scale = 0.8f;
        compose_free5_3.addLayoutInfo(layoutInfo44_9_1);
        ComposeLayoutInfo_Free layoutInfo44_9_2 = new ComposeLayoutInfo_Free();
        layoutInfo44_9_2.position = new Point(143, 50);
        layoutInfo44_9_2.rotateRadius = 0f;
        layoutInfo44_9_2.scale = 0.8f;
        compose_free5_3.addLayoutInfo(layoutInfo44_9_2);
        ComposeLayoutInfo_Free layoutInfo44_9_3 = new ComposeLayoutInfo_Free();
        layoutInfo44_9_3.position = new Point(246, 123);
        layoutInfo44_9_3.rotateRadius = 0.12f;
        layoutInfo44_9_3.scale = 0.8f;
        compose_free5_3.addLayoutInfo(layoutInfo44_9_3);
        ComposeLayoutInfo_Free layoutInfo44_9_4 = new ComposeLayoutInfo_Free();
        layoutInfo44_9_4.position = new Point(107, 246);
        layoutInfo44_9_4.rotateRadius = -0.1f;
        layoutInfo44_9_4.scale = 0.8f;
        compose_free5_3.addLayoutInfo(layoutInfo44_9_4);
        ComposeLayoutInfo_Free layoutInfo44_9_5 = new ComposeLayoutInfo_Free();
        layoutInfo44_9_5.position = new Point(230, 240);
        layoutInfo44_9_5.rotateRadius = 0.1f;
        layoutInfo44_9_5.scale = 0.8f;
        compose_free5_3.addLayoutInfo(layoutInfo44_9_5);
        mFreeComposeList.add(compose_free5_3); //  5*5  layout 3

        // Index 24. Two 0.8 slots stack at x = 92, y 76 and 214. Beside them is a column of three
        // 0.6 slots at y 61, 138 and 230, whose middle slot is set in to x = 214 from 230.
        // rotateRadius runs -0.1, 0.1 on the large pair and -0.1, 0.05, -0.1 down the column.
        FrameLayoutInfo_Free compose_free5_4 = new FrameLayoutInfo_Free();
        compose_free5_4.setName("freefive4");
        ComposeLayoutInfo_Free layoutInfo44_10_1 = new ComposeLayoutInfo_Free();
        layoutInfo44_10_1.position = new Point(92, 76);
        layoutInfo44_10_1.rotateRadius = -0.1f;
        layoutInfo44_10_1.scale = 0.8f;
        compose_free5_4.addLayoutInfo(layoutInfo44_10_1);
        ComposeLayoutInfo_Free layoutInfo44_10_2 = new ComposeLayoutInfo_Free();
        layoutInfo44_10_2.position = new Point(92, 214);
        layoutInfo44_10_2.rotateRadius = 0.1f;
        layoutInfo44_10_2.scale = 0.8f;
        compose_free5_4.addLayoutInfo(layoutInfo44_10_2);
        ComposeLayoutInfo_Free layoutInfo44_10_3 = new ComposeLayoutInfo_Free();
        layoutInfo44_10_3.position = new Point(230, 61);
        layoutInfo44_10_3.rotateRadius = -0.1f;
        layoutInfo44_10_3.scale = 0.6f;
        compose_free5_4.addLayoutInfo(layoutInfo44_10_3);
        ComposeLayoutInfo_Free layoutInfo44_10_4 = new ComposeLayoutInfo_Free();
        layoutInfo44_10_4.position = new Point(214, 138);
        layoutInfo44_10_4.rotateRadius = 0.05f;
        layoutInfo44_10_4.scale = 0.6f;
        compose_free5_4.addLayoutInfo(layoutInfo44_10_4);
        ComposeLayoutInfo_Free layoutInfo44_10_5 = new ComposeLayoutInfo_Free();
        layoutInfo44_10_5.position = new Point(230, 230);
        layoutInfo44_10_5.rotateRadius = -0.1f;
        layoutInfo44_10_5.scale = 0.6f;
        compose_free5_4.addLayoutInfo(layoutInfo44_10_5);
        mFreeComposeList.add(compose_free5_4); //  5*5  layout 4

        // Index 25. This is freefive1 reflected exactly about 153 in y. The three 0.6 slots move
        // to y 230, 246, 230 (153 - 76 = 77 = 230 - 153), and the two 0.8 slots move to y = 92.
        // The 0.8 pair's rotateRadius becomes -0.1 and -0.2 instead of two zeros.
        FrameLayoutInfo_Free compose_free5_5 = new FrameLayoutInfo_Free();
        compose_free5_5.setName("freefive5");
        ComposeLayoutInfo_Free layoutInfo44_11_1 = new ComposeLayoutInfo_Free();
        layoutInfo44_11_1.position = new Point(76, 230);
        layoutInfo44_11_1.rotateRadius = -0.1f;
        layoutInfo44_11_1.scale = 0.6f;
        compose_free5_5.addLayoutInfo(layoutInfo44_11_1);
        ComposeLayoutInfo_Free layoutInfo44_11_2 = new ComposeLayoutInfo_Free();
        layoutInfo44_11_2.position = new Point(153, 246);
        layoutInfo44_11_2.rotateRadius = 0f;
        layoutInfo44_11_2.scale = 0.6f;
        compose_free5_5.addLayoutInfo(layoutInfo44_11_2);
        ComposeLayoutInfo_Free layoutInfo44_11_3 = new ComposeLayoutInfo_Free();
        layoutInfo44_11_3.position = new Point(230, 230);
        layoutInfo44_11_3.rotateRadius = 0.1f;
        layoutInfo44_11_3.scale = 0.6f;
        compose_free5_5.addLayoutInfo(layoutInfo44_11_3);
        ComposeLayoutInfo_Free layoutInfo44_11_4 = new ComposeLayoutInfo_Free();
        layoutInfo44_11_4.position = new Point(92, 92);
        layoutInfo44_11_4.rotateRadius = -0.1f;
        layoutInfo44_11_4.scale = 0.8f;
        compose_free5_5.addLayoutInfo(layoutInfo44_11_4);
        ComposeLayoutInfo_Free layoutInfo44_11_5 = new ComposeLayoutInfo_Free();
        layoutInfo44_11_5.position = new Point(214, 92);
        layoutInfo44_11_5.rotateRadius = -0.2f;
        layoutInfo44_11_5.scale = 0.8f;
        compose_free5_5.addLayoutInfo(layoutInfo44_11_5);
        mFreeComposeList.add(compose_free5_5); //  5*5  layout 5

        // Index 26, the last five-slot template. This is freefive4 reflected exactly in x: the 0.8
        // pair moves from x = 92 to 214, and the 0.6 column goes from 230, 214, 230 to 76, 92, 76.
        // The y values and all five rotateRadius values are unchanged.
        FrameLayoutInfo_Free compose_free5_6 = new FrameLayoutInfo_Free();
        compose_free5_6.setName("freefive6");
        ComposeLayoutInfo_Free layoutInfo55_12_1 = new ComposeLayoutInfo_Free();
        layoutInfo55_12_1.position = new Point(214, 76);
        layoutInfo55_12_1.rotateRadius = -0.1f;
        layoutInfo55_12_1.scale = 0.8f;
        compose_free5_6.addLayoutInfo(layoutInfo55_12_1);
        ComposeLayoutInfo_Free layoutInfo55_12_2 = new ComposeLayoutInfo_Free();
        layoutInfo55_12_2.position = new Point(214, 214);
        layoutInfo55_12_2.rotateRadius = 0.1f;
        layoutInfo55_12_2.scale = 0.8f;
        compose_free5_6.addLayoutInfo(layoutInfo55_12_2);
        ComposeLayoutInfo_Free layoutInfo55_12_3 = new ComposeLayoutInfo_Free();
        layoutInfo55_12_3.position = new Point(76, 61);
        layoutInfo55_12_3.rotateRadius = -0.1f;
        layoutInfo55_12_3.scale = 0.6f;
        compose_free5_6.addLayoutInfo(layoutInfo55_12_3);
        ComposeLayoutInfo_Free layoutInfo55_12_4 = new ComposeLayoutInfo_Free();
        layoutInfo55_12_4.position = new Point(92, 138);
        layoutInfo55_12_4.rotateRadius = 0.05f;
        layoutInfo55_12_4.scale = 0.6f;
        compose_free5_6.addLayoutInfo(layoutInfo55_12_4);
        ComposeLayoutInfo_Free layoutInfo55_12_5 = new ComposeLayoutInfo_Free();
        layoutInfo55_12_5.position = new Point(76, 230);
        layoutInfo55_12_5.rotateRadius = -0.1f;
        layoutInfo55_12_5.scale = 0.6f;
        compose_free5_6.addLayoutInfo(layoutInfo55_12_5);
        mFreeComposeList.add(compose_free5_6); //  5*5  layout 6

        // Index 27, the first six-slot template. Two 0.9 slots sit on a diagonal, (106,75) and
        // (204,225). Two 0.5 slots fill each free corner: x = 225 at y 45 and 125, and x = 75 at y
        // 185 and 250. Only the x = 75 pair and the first large slot have nonzero rotateRadius.
        FrameLayoutInfo_Free compose_free6_1 = new FrameLayoutInfo_Free();
        compose_free6_1.setName("freesix1");
        ComposeLayoutInfo_Free layoutInfo56_1_1 = new ComposeLayoutInfo_Free();
        layoutInfo56_1_1.position = new Point(106, 75);
        layoutInfo56_1_1.rotateRadius = -0.1f;
        layoutInfo56_1_1.scale = 0.9f;
        compose_free6_1.addLayoutInfo(layoutInfo56_1_1);
        ComposeLayoutInfo_Free layoutInfo56_1_2 = new ComposeLayoutInfo_Free();
        layoutInfo56_1_2.position = new Point(225, 45);
        layoutInfo56_1_2.rotateRadius = 0f;
        layoutInfo56_1_2.scale = 0.5f;
        compose_free6_1.addLayoutInfo(layoutInfo56_1_2);
        ComposeLayoutInfo_Free layoutInfo56_1_3 = new ComposeLayoutInfo_Free();
        layoutInfo56_1_3.position = new Point(225, 125);
        layoutInfo56_1_3.rotateRadius = 0f;
        layoutInfo56_1_3.scale = 0.5f;
        compose_free6_1.addLayoutInfo(layoutInfo56_1_3);
        ComposeLayoutInfo_Free layoutInfo56_1_4 = new ComposeLayoutInfo_Free();
        layoutInfo56_1_4.position = new Point(75, 185);
        layoutInfo56_1_4.rotateRadius = -0.1f;
        layoutInfo56_1_4.scale = 0.5f;
        compose_free6_1.addLayoutInfo(layoutInfo56_1_4);
        ComposeLayoutInfo_Free layoutInfo56_1_5 = new ComposeLayoutInfo_Free();
        layoutInfo56_1_5.position = new Point(75, 250);
        layoutInfo56_1_5.rotateRadius = 0.1f;
        layoutInfo56_1_5.scale = 0.5f;
        compose_free6_1.addLayoutInfo(layoutInfo56_1_5);
        ComposeLayoutInfo_Free layoutInfo56_1_6 = new ComposeLayoutInfo_Free();
        layoutInfo56_1_6.position = new Point(204, 225);
        layoutInfo56_1_6.rotateRadius = 0f;
        layoutInfo56_1_6.scale = 0.9f;
        compose_free6_1.addLayoutInfo(layoutInfo56_1_6);
        mFreeComposeList.add(compose_free6_1); //  6*6  layout 1

        // Index 28. One 1.2 slot sits at (200,183), with five 0.6 slots around two sides. A column
        // at x = 45 takes y 138 and 230, and a row at y = 46 takes x 45, 145 and 245, which are
        // 100 apart. The slot at (45,46) lines up with both.
        FrameLayoutInfo_Free compose_free6_2 = new FrameLayoutInfo_Free();
        compose_free6_2.setName("freesix2");
        ComposeLayoutInfo_Free layoutInfo56_2_1 = new ComposeLayoutInfo_Free();
        layoutInfo56_2_1.position = new Point(200, 183);
        layoutInfo56_2_1.rotateRadius = 0.05f;
        layoutInfo56_2_1.scale = 1.2f;
        compose_free6_2.addLayoutInfo(layoutInfo56_2_1);
        ComposeLayoutInfo_Free layoutInfo56_2_2 = new ComposeLayoutInfo_Free();
        layoutInfo56_2_2.position = new Point(45, 138);
        layoutInfo56_2_2.rotateRadius = -0.1f;
        layoutInfo56_2_2.scale = 0.6f;
        compose_free6_2.addLayoutInfo(layoutInfo56_2_2);
        ComposeLayoutInfo_Free layoutInfo56_2_3 = new ComposeLayoutInfo_Free();
        layoutInfo56_2_3.position = new Point(45, 230);
        layoutInfo56_2_3.rotateRadius = 0.05f;
        layoutInfo56_2_3.scale = 0.6f;
        compose_free6_2.addLayoutInfo(layoutInfo56_2_3);
        ComposeLayoutInfo_Free layoutInfo56_2_4 = new ComposeLayoutInfo_Free();
        layoutInfo56_2_4.position = new Point(45, 46);
        layoutInfo56_2_4.rotateRadius = 0.05f;
        layoutInfo56_2_4.scale = 0.6f;
        compose_free6_2.addLayoutInfo(layoutInfo56_2_4);
        ComposeLayoutInfo_Free layoutInfo56_2_5 = new ComposeLayoutInfo_Free();
        layoutInfo56_2_5.position = new Point(145, 46);
        layoutInfo56_2_5.rotateRadius = -0.05f;
        layoutInfo56_2_5.scale = 0.6f;
        compose_free6_2.addLayoutInfo(layoutInfo56_2_5);
        ComposeLayoutInfo_Free layoutInfo56_2_6 = new ComposeLayoutInfo_Free();
        layoutInfo56_2_6.position = new Point(245, 46);
        layoutInfo56_2_6.rotateRadius = -0.1f;
        layoutInfo56_2_6.scale = 0.6f;
        compose_free6_2.addLayoutInfo(layoutInfo56_2_6);
        mFreeComposeList.add(compose_free6_2); //  6*6  layout 2

        // Index 29. A regular 2 by 3 grid of 0.6 slots, added row by row. The columns are x 92 and
        // 214 (61 either side of 153), and the rows are y 61, 153 and 245 (92 apart). rotateRadius
        // runs -0.1, 0.1, 0, -0.05, 0.1, -0.1.
        FrameLayoutInfo_Free compose_free6_3 = new FrameLayoutInfo_Free();
        compose_free6_3.setName("freesix3");
        ComposeLayoutInfo_Free layoutInfo56_3_1 = new ComposeLayoutInfo_Free();
        layoutInfo56_3_1.position = new Point(92, 61);
        layoutInfo56_3_1.rotateRadius = -0.1f;
        layoutInfo56_3_1.scale = 0.6f;
        compose_free6_3.addLayoutInfo(layoutInfo56_3_1);
        ComposeLayoutInfo_Free layoutInfo56_3_2 = new ComposeLayoutInfo_Free();
        layoutInfo56_3_2.position = new Point(214, 61);
        layoutInfo56_3_2.rotateRadius = 0.1f;
        layoutInfo56_3_2.scale = 0.6f;
        compose_free6_3.addLayoutInfo(layoutInfo56_3_2);
        ComposeLayoutInfo_Free layoutInfo56_3_3 = new ComposeLayoutInfo_Free();
        layoutInfo56_3_3.position = new Point(92, 153);
        layoutInfo56_3_3.rotateRadius = 0f;
        layoutInfo56_3_3.scale = 0.6f;
        compose_free6_3.addLayoutInfo(layoutInfo56_3_3);
        ComposeLayoutInfo_Free layoutInfo56_3_4 = new ComposeLayoutInfo_Free();
        layoutInfo56_3_4.position = new Point(214, 153);
        layoutInfo56_3_4.rotateRadius = -0.05f;
        layoutInfo56_3_4.scale = 0.6f;
        compose_free6_3.addLayoutInfo(layoutInfo56_3_4);
        ComposeLayoutInfo_Free layoutInfo56_3_5 = new ComposeLayoutInfo_Free();
        layoutInfo56_3_5.position = new Point(92, 245);
        layoutInfo56_3_5.rotateRadius = 0.1f;
        layoutInfo56_3_5.scale = 0.6f;
        compose_free6_3.addLayoutInfo(layoutInfo56_3_5);
        ComposeLayoutInfo_Free layoutInfo56_3_6 = new ComposeLayoutInfo_Free();
        layoutInfo56_3_6.position = new Point(214, 245);
        layoutInfo56_3_6.rotateRadius = -0.1f;
        layoutInfo56_3_6.scale = 0.6f;
        compose_free6_3.addLayoutInfo(layoutInfo56_3_6);
        mFreeComposeList.add(compose_free6_3); //  6*6  layout 3

        // Index 30. Two scale-1 slots stack at x = 199, y 76 and 230. Beside them a column of four
        // 0.5 slots sits at x = 70, y 46, 114, 180 and 245. The column's steps, 68, 66 and 65, are
        // not uniform.
        FrameLayoutInfo_Free compose_free6_4 = new FrameLayoutInfo_Free();
        compose_free6_4.setName("freesix4");
        ComposeLayoutInfo_Free layoutInfo56_4_1 = new ComposeLayoutInfo_Free();
        layoutInfo56_4_1.position = new Point(199, 76);
        layoutInfo56_4_1.rotateRadius = 0.05f;
        layoutInfo56_4_1.scale = 1f;
        compose_free6_4.addLayoutInfo(layoutInfo56_4_1);
        ComposeLayoutInfo_Free layoutInfo56_4_2 = new ComposeLayoutInfo_Free();
        layoutInfo56_4_2.position = new Point(199, 230);
        layoutInfo56_4_2.rotateRadius = 0f;
        layoutInfo56_4_2.scale = 1f;
        compose_free6_4.addLayoutInfo(layoutInfo56_4_2);
        ComposeLayoutInfo_Free layoutInfo56_4_3 = new ComposeLayoutInfo_Free();
        layoutInfo56_4_3.position = new Point(70, 46);
        layoutInfo56_4_3.rotateRadius = -0.1f;
        layoutInfo56_4_3.scale = 0.5f;
        compose_free6_4.addLayoutInfo(layoutInfo56_4_3);
        ComposeLayoutInfo_Free layoutInfo56_4_4 = new ComposeLayoutInfo_Free();
        layoutInfo56_4_4.position = new Point(70, 114);
        layoutInfo56_4_4.rotateRadius = -0.1f;
        layoutInfo56_4_4.scale = 0.5f;
        compose_free6_4.addLayoutInfo(layoutInfo56_4_4);
        ComposeLayoutInfo_Free layoutInfo56_4_5 = new ComposeLayoutInfo_Free();
        layoutInfo56_4_5.position = new Point(70, 180);
        layoutInfo56_4_5.rotateRadius = 0.05f;
        layoutInfo56_4_5.scale = 0.5f;
        compose_free6_4.addLayoutInfo(layoutInfo56_4_5);
        ComposeLayoutInfo_Free layoutInfo56_4_6 = new ComposeLayoutInfo_Free();
        layoutInfo56_4_6.position = new Point(70, 245);
        layoutInfo56_4_6.rotateRadius = 0.05f;
        layoutInfo56_4_6.scale = 0.5f;
        compose_free6_4.addLayoutInfo(layoutInfo56_4_6);
        mFreeComposeList.add(compose_free6_4); //  6*6  layout 4

        // Index 31. Two columns of three 0.8 slots sit at x 75 and 225, y 75, 150 and 225, so both
        // axes step by 75. Because 75 and 225 average to 150, this grid is centred on 150 rather
        // than the usual 153. freeeight4 reuses its y values and rotateRadius sequence.
        FrameLayoutInfo_Free compose_free6_5 = new FrameLayoutInfo_Free();
        compose_free6_5.setName("freesix5");
        ComposeLayoutInfo_Free layoutInfo56_5_1 = new ComposeLayoutInfo_Free();
        layoutInfo56_5_1.position = new Point(75, 75);
        layoutInfo56_5_1.rotateRadius = 0.1f;
        layoutInfo56_5_1.scale = 0.8f;
        compose_free6_5.addLayoutInfo(layoutInfo56_5_1);
        ComposeLayoutInfo_Free layoutInfo56_5_2 = new ComposeLayoutInfo_Free();
        layoutInfo56_5_2.position = new Point(75, 150);
        layoutInfo56_5_2.rotateRadius = -0.15f;
        layoutInfo56_5_2.scale = 0.8f;
        compose_free6_5.addLayoutInfo(layoutInfo56_5_2);
        ComposeLayoutInfo_Free layoutInfo56_5_3 = new ComposeLayoutInfo_Free();
        layoutInfo56_5_3.position = new Point(75, 225);
        layoutInfo56_5_3.rotateRadius = 0.12f;
        layoutInfo56_5_3.scale = 0.8f;
        compose_free6_5.addLayoutInfo(layoutInfo56_5_3);
        ComposeLayoutInfo_Free layoutInfo56_5_4 = new ComposeLayoutInfo_Free();
        layoutInfo56_5_4.position = new Point(225, 75);
        layoutInfo56_5_4.rotateRadius = -0.1f;
        layoutInfo56_5_4.scale = 0.8f;
        compose_free6_5.addLayoutInfo(layoutInfo56_5_4);
        ComposeLayoutInfo_Free layoutInfo56_5_5 = new ComposeLayoutInfo_Free();
        layoutInfo56_5_5.position = new Point(225, 150);
        layoutInfo56_5_5.rotateRadius = 0.1f;
        layoutInfo56_5_5.scale = 0.8f;
        compose_free6_5.addLayoutInfo(layoutInfo56_5_5);
        ComposeLayoutInfo_Free layoutInfo56_5_6 = new ComposeLayoutInfo_Free();
        layoutInfo56_5_6.position = new Point(225, 225);
        layoutInfo56_5_6.rotateRadius = 0.1f;
        layoutInfo56_5_6.scale = 0.8f;
        compose_free6_5.addLayoutInfo(layoutInfo56_5_6);
        mFreeComposeList.add(compose_free6_5); //  6*6  layout 5

        // Index 32, the last six-slot template. This mirrors freesix4: the 0.5 column moves from x
        // = 70 to 236 (each 83 from 153), and the scale-1 pair moves from x = 199 to 111. The
        // column keeps y 46, 114, 180, 245 and rotateRadius -0.1, -0.1, 0.05, 0.05, while both
        // large slots take -0.05.
        FrameLayoutInfo_Free compose_free6_6 = new FrameLayoutInfo_Free();
        compose_free6_6.setName("freesix6");
        ComposeLayoutInfo_Free layoutInfo56_6_1 = new ComposeLayoutInfo_Free();
        layoutInfo56_6_1.position = new Point(111, 76);
        layoutInfo56_6_1.rotateRadius = -0.05f;
        layoutInfo56_6_1.scale = 1f;
        compose_free6_6.addLayoutInfo(layoutInfo56_6_1);
        ComposeLayoutInfo_Free layoutInfo56_6_2 = new ComposeLayoutInfo_Free();
        layoutInfo56_6_2.position = new Point(111, 230);
        layoutInfo56_6_2.rotateRadius = -0.05f;
        layoutInfo56_6_2.scale = 1f;
        compose_free6_6.addLayoutInfo(layoutInfo56_6_2);
        ComposeLayoutInfo_Free layoutInfo56_6_3 = new ComposeLayoutInfo_Free();
        layoutInfo56_6_3.position = new Point(236, 46);
        layoutInfo56_6_3.rotateRadius = -0.1f;
        layoutInfo56_6_3.scale = 0.5f;
        compose_free6_6.addLayoutInfo(layoutInfo56_6_3);
        ComposeLayoutInfo_Free layoutInfo56_6_4 = new ComposeLayoutInfo_Free();
        layoutInfo56_6_4.position = new Point(236, 114);
        layoutInfo56_6_4.rotateRadius = -0.1f;
        layoutInfo56_6_4.scale = 0.5f;
        compose_free6_6.addLayoutInfo(layoutInfo56_6_4);
        ComposeLayoutInfo_Free layoutInfo56_6_5 = new ComposeLayoutInfo_Free();
        layoutInfo56_6_5.position = new Point(236, 180);
        layoutInfo56_6_5.rotateRadius = 0.05f;
        layoutInfo56_6_5.scale = 0.5f;
        compose_free6_6.addLayoutInfo(layoutInfo56_6_5);
        ComposeLayoutInfo_Free layoutInfo56_6_6 = new ComposeLayoutInfo_Free();
        layoutInfo56_6_6.position = new Point(236, 245);
        layoutInfo56_6_6.rotateRadius = 0.05f;
        layoutInfo56_6_6.scale = 0.5f;
        compose_free6_6.addLayoutInfo(layoutInfo56_6_6);
        mFreeComposeList.add(compose_free6_6); //  6*6  layout 6

        // Index 33, the first seven-slot template. Seven 0.6 slots sit in rows of 2, 3 and 2. The
        // first row is y = 46 at x 92 and 214. The second is y = 138 at x 61, 153 and 245, which
        // are 92 apart. The third is y = 240 at x 92 and 200.
        FrameLayoutInfo_Free compose_free7_1 = new FrameLayoutInfo_Free();
        compose_free7_1.setName("freeseven1");
        ComposeLayoutInfo_Free layoutInfo67_1_1 = new ComposeLayoutInfo_Free();
        layoutInfo67_1_1.position = new Point(92, 46);
        layoutInfo67_1_1.rotateRadius = 0.2f;
        layoutInfo67_1_1.scale = 0.6f;
        compose_free7_1.addLayoutInfo(layoutInfo67_1_1);
        ComposeLayoutInfo_Free layoutInfo67_1_2 = new ComposeLayoutInfo_Free();
        layoutInfo67_1_2.position = new Point(214, 46);
        layoutInfo67_1_2.rotateRadius = 0f;
        layoutInfo67_1_2.scale = 0.6f;
        compose_free7_1.addLayoutInfo(layoutInfo67_1_2);
        ComposeLayoutInfo_Free layoutInfo67_1_3 = new ComposeLayoutInfo_Free();
        layoutInfo67_1_3.position = new Point(61, 138);
        layoutInfo67_1_3.rotateRadius = -0.1f;
        layoutInfo67_1_3.scale = 0.6f;
        compose_free7_1.addLayoutInfo(layoutInfo67_1_3);
        ComposeLayoutInfo_Free layoutInfo67_1_4 = new ComposeLayoutInfo_Free();
        layoutInfo67_1_4.position = new Point(153, 138);
        layoutInfo67_1_4.rotateRadius = 0f;
        layoutInfo67_1_4.scale = 0.6f;
        compose_free7_1.addLayoutInfo(layoutInfo67_1_4);
        ComposeLayoutInfo_Free layoutInfo67_1_5 = new ComposeLayoutInfo_Free();
        layoutInfo67_1_5.position = new Point(245, 138);
        layoutInfo67_1_5.rotateRadius = 0f;
        layoutInfo67_1_5.scale = 0.6f;
        compose_free7_1.addLayoutInfo(layoutInfo67_1_5);
        ComposeLayoutInfo_Free layoutInfo67_1_6 = new ComposeLayoutInfo_Free();
        layoutInfo67_1_6.position = new Point(92, 240);
        layoutInfo67_1_6.rotateRadius = 0.1f;
        layoutInfo67_1_6.scale = 0.6f;
        compose_free7_1.addLayoutInfo(layoutInfo67_1_6);
        ComposeLayoutInfo_Free layoutInfo67_1_7 = new ComposeLayoutInfo_Free();
        layoutInfo67_1_7.position = new Point(200, 240);
        layoutInfo67_1_7.rotateRadius = 0f;
        layoutInfo67_1_7.scale = 0.6f;
        compose_free7_1.addLayoutInfo(layoutInfo67_1_7);
        mFreeComposeList.add(compose_free7_1); //  7*7  layout 1

        // Index 34. A 0.9 slot at the (153,153) midpoint sits between two rows of three 0.6 slots
        // at y 50 and 250, x 60, 153 and 240. rotateRadius runs -0.1, 0, 0.1 in the y = 50 row and
        // -0.1, 0.1, 0 in the y = 250 row.
        FrameLayoutInfo_Free compose_free7_2 = new FrameLayoutInfo_Free();
        compose_free7_2.setName("freeseven2");
        ComposeLayoutInfo_Free layoutInfo67_2_1 = new ComposeLayoutInfo_Free();
        layoutInfo67_2_1.position = new Point(153, 153);
        layoutInfo67_2_1.rotateRadius = 0f;
        layoutInfo67_2_1.scale = 0.9f;
        compose_free7_2.addLayoutInfo(layoutInfo67_2_1);
        ComposeLayoutInfo_Free layoutInfo67_2_2 = new ComposeLayoutInfo_Free();
        layoutInfo67_2_2.position = new Point(60, 50);
        layoutInfo67_2_2.rotateRadius = -0.1f;
        layoutInfo67_2_2.scale = 0.6f;
        compose_free7_2.addLayoutInfo(layoutInfo67_2_2);
        ComposeLayoutInfo_Free layoutInfo67_2_3 = new ComposeLayoutInfo_Free();
        layoutInfo67_2_3.position = new Point(153, 50);
        layoutInfo67_2_3.rotateRadius = 0f;
        layoutInfo67_2_3.scale = 0.6f;
        compose_free7_2.addLayoutInfo(layoutInfo67_2_3);
        ComposeLayoutInfo_Free layoutInfo67_2_4 = new ComposeLayoutInfo_Free();
        layoutInfo67_2_4.position = new Point(240, 50);
        layoutInfo67_2_4.rotateRadius = 0.1f;
        layoutInfo67_2_4.scale = 0.6f;
        compose_free7_2.addLayoutInfo(layoutInfo67_2_4);
        ComposeLayoutInfo_Free layoutInfo67_2_5 = new ComposeLayoutInfo_Free();
        layoutInfo67_2_5.position = new Point(60, 250);
        layoutInfo67_2_5.rotateRadius = -0.1f;
        layoutInfo67_2_5.scale = 0.6f;
        compose_free7_2.addLayoutInfo(layoutInfo67_2_5);
        ComposeLayoutInfo_Free layoutInfo67_2_6 = new ComposeLayoutInfo_Free();
        layoutInfo67_2_6.position = new Point(153, 250);
        layoutInfo67_2_6.rotateRadius = 0.1f;
        layoutInfo67_2_6.scale = 0.6f;
        compose_free7_2.addLayoutInfo(layoutInfo67_2_6);
        ComposeLayoutInfo_Free layoutInfo67_2_7 = new ComposeLayoutInfo_Free();
        layoutInfo67_2_7.position = new Point(240, 250);
        layoutInfo67_2_7.rotateRadius = 0f;
        layoutInfo67_2_7.scale = 0.6f;
        compose_free7_2.addLayoutInfo(layoutInfo67_2_7);
        mFreeComposeList.add(compose_free7_2); //  7*7  layout 2

        // Index 35. A 1.2 slot at (153,153) has two 0.4 slots on the same line at x 50 and 250,
        // which are 103 and 97 from 153. Four 0.6 corner slots sit at x 65/240 and y 55/245 with
        // rotateRadius ±0.2, and diagonally opposite corners share a sign.
        FrameLayoutInfo_Free compose_free7_3 = new FrameLayoutInfo_Free();
        compose_free7_3.setName("freeseven3");
        ComposeLayoutInfo_Free layoutInfo67_3_1 = new ComposeLayoutInfo_Free();
        layoutInfo67_3_1.position = new Point(153, 153);
        layoutInfo67_3_1.rotateRadius = 0f;
        layoutInfo67_3_1.scale = 1.2f;
        compose_free7_3.addLayoutInfo(layoutInfo67_3_1);
        ComposeLayoutInfo_Free layoutInfo67_3_2 = new ComposeLayoutInfo_Free();
        layoutInfo67_3_2.position = new Point(50, 153);
        layoutInfo67_3_2.rotateRadius = 0f;
        layoutInfo67_3_2.scale = 0.4f;
        compose_free7_3.addLayoutInfo(layoutInfo67_3_2);
        ComposeLayoutInfo_Free layoutInfo67_3_3 = new ComposeLayoutInfo_Free();
        layoutInfo67_3_3.position = new Point(250, 153);
        layoutInfo67_3_3.rotateRadius = 0f;
        layoutInfo67_3_3.scale = 0.4f;
        compose_free7_3.addLayoutInfo(layoutInfo67_3_3);
        ComposeLayoutInfo_Free layoutInfo67_3_4 = new ComposeLayoutInfo_Free();
        layoutInfo67_3_4.position = new Point(65, 55);
        layoutInfo67_3_4.rotateRadius = -0.2f;
        layoutInfo67_3_4.scale = 0.6f;
        compose_free7_3.addLayoutInfo(layoutInfo67_3_4);
        ComposeLayoutInfo_Free layoutInfo67_3_5 = new ComposeLayoutInfo_Free();
        layoutInfo67_3_5.position = new Point(240, 55);
        layoutInfo67_3_5.rotateRadius = 0.2f;
        layoutInfo67_3_5.scale = 0.6f;
        compose_free7_3.addLayoutInfo(layoutInfo67_3_5);
        ComposeLayoutInfo_Free layoutInfo67_3_6 = new ComposeLayoutInfo_Free();
        layoutInfo67_3_6.position = new Point(65, 245);
        layoutInfo67_3_6.rotateRadius = 0.2f;
        layoutInfo67_3_6.scale = 0.6f;
        compose_free7_3.addLayoutInfo(layoutInfo67_3_6);
        ComposeLayoutInfo_Free layoutInfo67_3_7 = new ComposeLayoutInfo_Free();
        layoutInfo67_3_7.position = new Point(240, 245);
        layoutInfo67_3_7.rotateRadius = -0.2f;
        layoutInfo67_3_7.scale = 0.6f;
        compose_free7_3.addLayoutInfo(layoutInfo67_3_7);
        mFreeComposeList.add(compose_free7_3); //  7*7  layout 3

        // Index 36. All seven slots are unrotated. Three 0.8 slots form a column whose x bows
        // inward, 95, 80, 95, at y 61, 153 and 230. Four 0.6 slots zigzag between x 230 and 199 at
        // y 46, 111, 168 and 240.
        FrameLayoutInfo_Free compose_free7_4 = new FrameLayoutInfo_Free();
        compose_free7_4.setName("freeseven4");
        ComposeLayoutInfo_Free layoutInfo67_4_1 = new ComposeLayoutInfo_Free();
        layoutInfo67_4_1.position = new Point(95, 61);
        layoutInfo67_4_1.rotateRadius = 0f;
        layoutInfo67_4_1.scale = 0.8f;
        compose_free7_4.addLayoutInfo(layoutInfo67_4_1);
        ComposeLayoutInfo_Free layoutInfo67_4_2 = new ComposeLayoutInfo_Free();
        layoutInfo67_4_2.position = new Point(80, 153);
        layoutInfo67_4_2.rotateRadius = 0f;
        layoutInfo67_4_2.scale = 0.8f;
        compose_free7_4.addLayoutInfo(layoutInfo67_4_2);
        ComposeLayoutInfo_Free layoutInfo67_4_3 = new ComposeLayoutInfo_Free();
        layoutInfo67_4_3.position = new Point(95, 230);
        layoutInfo67_4_3.rotateRadius = 0f;
        layoutInfo67_4_3.scale = 0.8f;
        compose_free7_4.addLayoutInfo(layoutInfo67_4_3);
        ComposeLayoutInfo_Free layoutInfo67_4_4 = new ComposeLayoutInfo_Free();
        layoutInfo67_4_4.position = new Point(230, 46);
        layoutInfo67_4_4.rotateRadius = 0f;
        layoutInfo67_4_4.scale = 0.6f;
        compose_free7_4.addLayoutInfo(layoutInfo67_4_4);
        ComposeLayoutInfo_Free layoutInfo67_4_5 = new ComposeLayoutInfo_Free();
        layoutInfo67_4_5.position = new Point(199, 111);
        layoutInfo67_4_5.rotateRadius = 0f;
        layoutInfo67_4_5.scale = 0.6f;
        compose_free7_4.addLayoutInfo(layoutInfo67_4_5);
        ComposeLayoutInfo_Free layoutInfo67_4_6 = new ComposeLayoutInfo_Free();
        layoutInfo67_4_6.position = new Point(230, 168);
        layoutInfo67_4_6.rotateRadius = 0f;
        layoutInfo67_4_6.scale = 0.6f;
        compose_free7_4.addLayoutInfo(layoutInfo67_4_6);
        ComposeLayoutInfo_Free layoutInfo67_4_7 = new ComposeLayoutInfo_Free();
        layoutInfo67_4_7.position = new Point(199, 240);
        layoutInfo67_4_7.rotateRadius = 0f;
        layoutInfo67_4_7.scale = 0.6f;
        compose_free7_4.addLayoutInfo(layoutInfo67_4_7);
        mFreeComposeList.add(compose_free7_4); //  7*7  layout 4

        // Index 37. A column of four 0.5 slots sits at x = 70, y 61, 122, 183 and 244, evenly 61
        // apart. Their rotateRadius alternates -0.2, 0.2, -0.2, 0.2. Next to them, three 0.7 slots
        // sit at x = 199, y 61, 153 and 244.
        FrameLayoutInfo_Free compose_free7_5 = new FrameLayoutInfo_Free();
        compose_free7_5.setName("freeseven5");
        ComposeLayoutInfo_Free layoutInfo67_5_1 = new ComposeLayoutInfo_Free();
        layoutInfo67_5_1.position = new Point(70, 61);
        layoutInfo67_5_1.rotateRadius = -0.2f;
        layoutInfo67_5_1.scale = 0.5f;
        compose_free7_5.addLayoutInfo(layoutInfo67_5_1);
        ComposeLayoutInfo_Free layoutInfo67_5_2 = new ComposeLayoutInfo_Free();
        layoutInfo67_5_2.position = new Point(70, 122);
        layoutInfo67_5_2.rotateRadius = 0.2f;
        layoutInfo67_5_2.scale = 0.5f;
        compose_free7_5.addLayoutInfo(layoutInfo67_5_2);
        ComposeLayoutInfo_Free layoutInfo67_5_3 = new ComposeLayoutInfo_Free();
        layoutInfo67_5_3.position = new Point(70, 183);
        layoutInfo67_5_3.rotateRadius = -0.2f;
        layoutInfo67_5_3.scale = 0.5f;
        compose_free7_5.addLayoutInfo(layoutInfo67_5_3);
        ComposeLayoutInfo_Free layoutInfo67_5_4 = new ComposeLayoutInfo_Free();
        layoutInfo67_5_4.position = new Point(70, 244);
        layoutInfo67_5_4.rotateRadius = 0.2f;
        layoutInfo67_5_4.scale = 0.5f;
        compose_free7_5.addLayoutInfo(layoutInfo67_5_4);
        ComposeLayoutInfo_Free layoutInfo67_5_5 = new ComposeLayoutInfo_Free();
        layoutInfo67_5_5.position = new Point(199, 61);
        layoutInfo67_5_5.rotateRadius = 0.1f;
        layoutInfo67_5_5.scale = 0.7f;
        compose_free7_5.addLayoutInfo(layoutInfo67_5_5);
        ComposeLayoutInfo_Free layoutInfo67_5_6 = new ComposeLayoutInfo_Free();
        layoutInfo67_5_6.position = new Point(199, 153);
        layoutInfo67_5_6.rotateRadius = 0f;
        layoutInfo67_5_6.scale = 0.7f;
        compose_free7_5.addLayoutInfo(layoutInfo67_5_6);
        ComposeLayoutInfo_Free layoutInfo67_5_7 = new ComposeLayoutInfo_Free();
        layoutInfo67_5_7.position = new Point(199, 244);
        layoutInfo67_5_7.rotateRadius = -0.1f;
        layoutInfo67_5_7.scale = 0.7f;
        compose_free7_5.addLayoutInfo(layoutInfo67_5_7);
        mFreeComposeList.add(compose_free7_5); //  7*7  layout 5

        // Index 38, the last seven-slot template. A 1.1 slot sits at (100,90), with two 0.5 slots
        // at x = 230, y 45 and 130. A row of four 0.6 slots sits at y = 224, x 50, 120, 180 and
        // 240. That row's rotateRadius rises by 0.2 per slot from -0.3 to 0.3, the full range used
        // in the file.
        FrameLayoutInfo_Free compose_free7_6 = new FrameLayoutInfo_Free();
        compose_free7_6.setName("freeseven6");
        ComposeLayoutInfo_Free layoutInfo67_6_1 = new ComposeLayoutInfo_Free();
        layoutInfo67_6_1.position = new Point(100, 90);
        layoutInfo67_6_1.rotateRadius = 0f;
        layoutInfo67_6_1.scale = 1.1f;
        compose_free7_6.addLayoutInfo(layoutInfo67_6_1);
        ComposeLayoutInfo_Free layoutInfo67_6_2 = new ComposeLayoutInfo_Free();
        layoutInfo67_6_2.position = new Point(230, 45);
        layoutInfo67_6_2.rotateRadius = 0f;
        layoutInfo67_6_2.scale = 0.5f;
        compose_free7_6.addLayoutInfo(layoutInfo67_6_2);
        ComposeLayoutInfo_Free layoutInfo67_6_3 = new ComposeLayoutInfo_Free();
        layoutInfo67_6_3.position = new Point(230, 130);
        layoutInfo67_6_3.rotateRadius = 0f;
        layoutInfo67_6_3.scale = 0.5f;
        compose_free7_6.addLayoutInfo(layoutInfo67_6_3);
        ComposeLayoutInfo_Free layoutInfo67_6_4 = new ComposeLayoutInfo_Free();
        layoutInfo67_6_4.position = new Point(50, 224);
        layoutInfo67_6_4.rotateRadius = -0.3f;
        layoutInfo67_6_4.scale = 0.6f;
        compose_free7_6.addLayoutInfo(layoutInfo67_6_4);
        ComposeLayoutInfo_Free layoutInfo67_6_5 = new ComposeLayoutInfo_Free();
        layoutInfo67_6_5.position = new Point(120, 224);
        layoutInfo67_6_5.rotateRadius = -0.1f;
        layoutInfo67_6_5.scale = 0.6f;
        compose_free7_6.addLayoutInfo(layoutInfo67_6_5);
        ComposeLayoutInfo_Free layoutInfo67_6_6 = new ComposeLayoutInfo_Free();
        layoutInfo67_6_6.position = new Point(180, 224);
        layoutInfo67_6_6.rotateRadius = 0.1f;
        layoutInfo67_6_6.scale = 0.6f;
        compose_free7_6.addLayoutInfo(layoutInfo67_6_6);
        ComposeLayoutInfo_Free layoutInfo67_6_7 = new ComposeLayoutInfo_Free();
        layoutInfo67_6_7.position = new Point(240, 224);
        layoutInfo67_6_7.rotateRadius = 0.3f;
        layoutInfo67_6_7.scale = 0.6f;
        compose_free7_6.addLayoutInfo(layoutInfo67_6_7);
        mFreeComposeList.add(compose_free7_6); //  7*7  layout 6

        // Index 39, the first eight-slot template. Four 0.8 slots form two pairs at x 92 and 214,
        // y 61 and 235. Between them, four 0.4 slots run along y = 153 at x 61, 122, 183 and 245,
        // spaced 61, 61 and 62.
        FrameLayoutInfo_Free compose_free8_1 = new FrameLayoutInfo_Free();
        compose_free8_1.setName("freeeight1");
        ComposeLayoutInfo_Free layoutInfo68_1_1 = new ComposeLayoutInfo_Free();
        layoutInfo68_1_1.position = new Point(92, 61);
        layoutInfo68_1_1.rotateRadius = 0f;
        layoutInfo68_1_1.scale = 0.8f;
        compose_free8_1.addLayoutInfo(layoutInfo68_1_1);
        ComposeLayoutInfo_Free layoutInfo68_1_2 = new ComposeLayoutInfo_Free();
        layoutInfo68_1_2.position = new Point(214, 61);
        layoutInfo68_1_2.rotateRadius = 0f;
        layoutInfo68_1_2.scale = 0.8f;
        compose_free8_1.addLayoutInfo(layoutInfo68_1_2);
        ComposeLayoutInfo_Free layoutInfo68_1_3 = new ComposeLayoutInfo_Free();
        layoutInfo68_1_3.position = new Point(92, 235);
        layoutInfo68_1_3.rotateRadius = -0.1f;
        layoutInfo68_1_3.scale = 0.8f;
        compose_free8_1.addLayoutInfo(layoutInfo68_1_3);
        ComposeLayoutInfo_Free layoutInfo68_1_4 = new ComposeLayoutInfo_Free();
        layoutInfo68_1_4.position = new Point(214, 235);
        layoutInfo68_1_4.rotateRadius = 0.1f;
        layoutInfo68_1_4.scale = 0.8f;
        compose_free8_1.addLayoutInfo(layoutInfo68_1_4);
        ComposeLayoutInfo_Free layoutInfo68_1_5 = new ComposeLayoutInfo_Free();
        layoutInfo68_1_5.position = new Point(61, 153);
        layoutInfo68_1_5.rotateRadius = 0f;
        layoutInfo68_1_5.scale = 0.4f;
        compose_free8_1.addLayoutInfo(layoutInfo68_1_5);
        ComposeLayoutInfo_Free layoutInfo68_1_6 = new ComposeLayoutInfo_Free();
        // The inner two slots of the 0.4 row carry mirrored rotateRadius values, 0.05 and -0.05,
        // while the outer two stay at 0.
        layoutInfo68_1_6.position = new Point(122, 153);
        layoutInfo68_1_6.rotateRadius = 0.05f;
        layoutInfo68_1_6.scale = 0.4f;
        compose_free8_1.addLayoutInfo(layoutInfo68_1_6);
        ComposeLayoutInfo_Free layoutInfo68_1_7 = new ComposeLayoutInfo_Free();
        layoutInfo68_1_7.position = new Point(183, 153);
        layoutInfo68_1_7.rotateRadius = -0.05f;
        layoutInfo68_1_7.scale = 0.4f;
        compose_free8_1.addLayoutInfo(layoutInfo68_1_7);
        ComposeLayoutInfo_Free layoutInfo68_1_8 = new ComposeLayoutInfo_Free();
        layoutInfo68_1_8.position = new Point(245, 153);
        layoutInfo68_1_8.rotateRadius = 0f;
        layoutInfo68_1_8.scale = 0.4f;
        compose_free8_1.addLayoutInfo(layoutInfo68_1_8);
        mFreeComposeList.add(compose_free8_1); //  8*8  layout 1

        // Index 40. A scale-1 slot sits at (111,76), with two 0.4 slots at x = 245 (y 47 and 114,
        // rotateRadius 0.2 and -0.2). A row of three 0.4 slots at y = 183 takes x 61, 153 and 245,
        // 92 apart. Two 0.6 slots at y = 260 take x 76 and 230, each 77 from 153.
        FrameLayoutInfo_Free compose_free8_2 = new FrameLayoutInfo_Free();
        compose_free8_2.setName("freeeight2");
        ComposeLayoutInfo_Free layoutInfo68_2_1 = new ComposeLayoutInfo_Free();
        layoutInfo68_2_1.position = new Point(111, 76);
        layoutInfo68_2_1.rotateRadius = 0f;
        layoutInfo68_2_1.scale = 1f;
        compose_free8_2.addLayoutInfo(layoutInfo68_2_1);
        ComposeLayoutInfo_Free layoutInfo68_2_2 = new ComposeLayoutInfo_Free();
        layoutInfo68_2_2.position = new Point(245, 47);
        layoutInfo68_2_2.rotateRadius = 0.2f;
        layoutInfo68_2_2.scale = 0.4f;
        compose_free8_2.addLayoutInfo(layoutInfo68_2_2);
        ComposeLayoutInfo_Free layoutInfo68_2_3 = new ComposeLayoutInfo_Free();
        layoutInfo68_2_3.position = new Point(245, 114);
        layoutInfo68_2_3.rotateRadius = -0.2f;
        layoutInfo68_2_3.scale = 0.4f;
        compose_free8_2.addLayoutInfo(layoutInfo68_2_3);
        ComposeLayoutInfo_Free layoutInfo68_2_4 = new ComposeLayoutInfo_Free();
        layoutInfo68_2_4.position = new Point(61, 183);
        layoutInfo68_2_4.rotateRadius = 0f;
        layoutInfo68_2_4.scale = 0.4f;
        compose_free8_2.addLayoutInfo(layoutInfo68_2_4);
        ComposeLayoutInfo_Free layoutInfo68_2_5 = new ComposeLayoutInfo_Free();
        layoutInfo68_2_5.position = new Point(153, 183);
        layoutInfo68_2_5.rotateRadius = 0f;
        layoutInfo68_2_5.scale = 0.4f;
        compose_free8_2.addLayoutInfo(layoutInfo68_2_5);
        ComposeLayoutInfo_Free layoutInfo68_2_6 = new ComposeLayoutInfo_Free();
        layoutInfo68_2_6.position = new Point(245, 183);
        layoutInfo68_2_6.rotateRadius = 0f;
        layoutInfo68_2_6.scale = 0.4f;
        compose_free8_2.addLayoutInfo(layoutInfo68_2_6);
        ComposeLayoutInfo_Free layoutInfo68_2_7 = new ComposeLayoutInfo_Free();
        layoutInfo68_2_7.position = new Point(76, 260);
        layoutInfo68_2_7.rotateRadius = -0.1f;
        layoutInfo68_2_7.scale = 0.6f;
        compose_free8_2.addLayoutInfo(layoutInfo68_2_7);
        ComposeLayoutInfo_Free layoutInfo68_2_8 = new ComposeLayoutInfo_Free();
        layoutInfo68_2_8.position = new Point(230, 260);
        layoutInfo68_2_8.rotateRadius = 0.1f;
        layoutInfo68_2_8.scale = 0.6f;
        compose_free8_2.addLayoutInfo(layoutInfo68_2_8);
        mFreeComposeList.add(compose_free8_2); //  8*8  layout 2

        // Index 41. Eight unrotated 0.6 slots sit in four rows of two. Rows at y 46 and 199 use x
        // 111 and 230. The row at y 111 uses x 76 and 199, and the row at y 260 uses x 76 and 230.
        FrameLayoutInfo_Free compose_free8_3 = new FrameLayoutInfo_Free();
        compose_free8_3.setName("freeeight3");
        ComposeLayoutInfo_Free layoutInfo68_3_1 = new ComposeLayoutInfo_Free();
        layoutInfo68_3_1.position = new Point(111, 46);
        layoutInfo68_3_1.rotateRadius = 0f;
        layoutInfo68_3_1.scale = 0.6f;
        compose_free8_3.addLayoutInfo(layoutInfo68_3_1);
        ComposeLayoutInfo_Free layoutInfo68_3_2 = new ComposeLayoutInfo_Free();
        layoutInfo68_3_2.position = new Point(230, 46);
        layoutInfo68_3_2.rotateRadius = 0f;
        layoutInfo68_3_2.scale = 0.6f;
        compose_free8_3.addLayoutInfo(layoutInfo68_3_2);
        ComposeLayoutInfo_Free layoutInfo68_3_3 = new ComposeLayoutInfo_Free();
        layoutInfo68_3_3.position = new Point(76, 111);
        layoutInfo68_3_3.rotateRadius = 0f;
        layoutInfo68_3_3.scale = 0.6f;
        compose_free8_3.addLayoutInfo(layoutInfo68_3_3);
        ComposeLayoutInfo_Free layoutInfo68_3_4 = new ComposeLayoutInfo_Free();
        layoutInfo68_3_4.position = new Point(199, 111);
        layoutInfo68_3_4.rotateRadius = 0f;
        layoutInfo68_3_4.scale = 0.6f;
        compose_free8_3.addLayoutInfo(layoutInfo68_3_4);
        ComposeLayoutInfo_Free layoutInfo68_3_5 = new ComposeLayoutInfo_Free();
        layoutInfo68_3_5.position = new Point(111, 199);
        layoutInfo68_3_5.rotateRadius = 0f;
        layoutInfo68_3_5.scale = 0.6f;
        compose_free8_3.addLayoutInfo(layoutInfo68_3_5);
        ComposeLayoutInfo_Free layoutInfo68_3_6 = new ComposeLayoutInfo_Free();
        layoutInfo68_3_6.position = new Point(230, 199);
        layoutInfo68_3_6.rotateRadius = 0f;
        layoutInfo68_3_6.scale = 0.6f;
        compose_free8_3.addLayoutInfo(layoutInfo68_3_6);
        ComposeLayoutInfo_Free layoutInfo68_3_7 = new ComposeLayoutInfo_Free();
        layoutInfo68_3_7.position = new Point(76, 260);
        layoutInfo68_3_7.rotateRadius = 0f;
        layoutInfo68_3_7.scale = 0.6f;
        compose_free8_3.addLayoutInfo(layoutInfo68_3_7);
        ComposeLayoutInfo_Free layoutInfo68_3_8 = new ComposeLayoutInfo_Free();
        layoutInfo68_3_8.position = new Point(230, 260);
        layoutInfo68_3_8.rotateRadius = 0f;
        layoutInfo68_3_8.scale = 0.6f;
        compose_free8_3.addLayoutInfo(layoutInfo68_3_8);
        mFreeComposeList.add(compose_free8_3); //  8*8  layout 3

        // Index 42. It reuses freesix5's y values 75, 150 and 225 and its rotateRadius sequence
        // 0.1, -0.15, 0.12, -0.1, 0.1, 0.1. The two columns spread out to x 60 and 240. Two more
        // unrotated 0.8 slots fill the middle on x = 153 at y 100 and 200.
        FrameLayoutInfo_Free compose_free8_4 = new FrameLayoutInfo_Free();
        compose_free8_4.setName("freeeight4");
        ComposeLayoutInfo_Free layoutInfo68_4_1 = new ComposeLayoutInfo_Free();
        layoutInfo68_4_1.position = new Point(60, 75);
        layoutInfo68_4_1.rotateRadius = 0.1f;
        layoutInfo68_4_1.scale = 0.8f;
        compose_free8_4.addLayoutInfo(layoutInfo68_4_1);
        ComposeLayoutInfo_Free layoutInfo68_4_2 = new ComposeLayoutInfo_Free();
        layoutInfo68_4_2.position = new Point(60, 150);
        layoutInfo68_4_2.rotateRadius = -0.15f;
        layoutInfo68_4_2.scale = 0.8f;
        compose_free8_4.addLayoutInfo(layoutInfo68_4_2);
        ComposeLayoutInfo_Free layoutInfo68_4_3 = new ComposeLayoutInfo_Free();
        layoutInfo68_4_3.position = new Point(60, 225);
        layoutInfo68_4_3.rotateRadius = 0.12f;
        layoutInfo68_4_3.scale = 0.8f;
        compose_free8_4.addLayoutInfo(layoutInfo68_4_3);
        ComposeLayoutInfo_Free layoutInfo68_4_4 = new ComposeLayoutInfo_Free();
        layoutInfo68_4_4.position = new Point(240, 75);
        layoutInfo68_4_4.rotateRadius = -0.1f;
        layoutInfo68_4_4.scale = 0.8f;
        compose_free8_4.addLayoutInfo(layoutInfo68_4_4);
        ComposeLayoutInfo_Free layoutInfo68_4_5 = new ComposeLayoutInfo_Free();
        layoutInfo68_4_5.position = new Point(240, 150);
        layoutInfo68_4_5.rotateRadius = 0.1f;
        layoutInfo68_4_5.scale = 0.8f;
        compose_free8_4.addLayoutInfo(layoutInfo68_4_5);
        ComposeLayoutInfo_Free layoutInfo68_4_6 = new ComposeLayoutInfo_Free();
        layoutInfo68_4_6.position = new Point(240, 225);
        layoutInfo68_4_6.rotateRadius = 0.1f;
        layoutInfo68_4_6.scale = 0.8f;
        compose_free8_4.addLayoutInfo(layoutInfo68_4_6);
        ComposeLayoutInfo_Free layoutInfo68_4_7 = new ComposeLayoutInfo_Free();
        layoutInfo68_4_7.position = new Point(153, 100);
        layoutInfo68_4_7.rotateRadius = 0f;
        layoutInfo68_4_7.scale = 0.8f;
        compose_free8_4.addLayoutInfo(layoutInfo68_4_7);
        ComposeLayoutInfo_Free layoutInfo68_4_8 = new ComposeLayoutInfo_Free();
        layoutInfo68_4_8.position = new Point(153, 200);
        layoutInfo68_4_8.rotateRadius = 0f;
        layoutInfo68_4_8.scale = 0.8f;
        compose_free8_4.addLayoutInfo(layoutInfo68_4_8);
        mFreeComposeList.add(compose_free8_4); //  8*8  layout 4

        // Index 43. This builds on freeseven2. A 0.9 slot sits at (153,153), and the y = 250 row
        // keeps x 60, 153, 240 with rotateRadius -0.1, 0.1, 0. The other row widens to four slots
        // at y = 50, x 50, 120, 180 and 250, with the outer two at scale 0.4 and the inner two at
        // 0.5.
        FrameLayoutInfo_Free compose_free8_5 = new FrameLayoutInfo_Free();
        compose_free8_5.setName("freeeight5");
        ComposeLayoutInfo_Free layoutInfo68_5_1 = new ComposeLayoutInfo_Free();
        layoutInfo68_5_1.position = new Point(153, 153);
        layoutInfo68_5_1.rotateRadius = 0f;
        layoutInfo68_5_1.scale = 0.9f;
        compose_free8_5.addLayoutInfo(layoutInfo68_5_1);
        ComposeLayoutInfo_Free layoutInfo68_5_2 = new ComposeLayoutInfo_Free();
        layoutInfo68_5_2.position = new Point(50, 50);
        layoutInfo68_5_2.rotateRadius = -0.1f;
        layoutInfo68_5_2.scale = 0.4f;
        compose_free8_5.addLayoutInfo(layoutInfo68_5_2);
        ComposeLayoutInfo_Free layoutInfo68_5_3 = new ComposeLayoutInfo_Free();
        layoutInfo68_5_3.position = new Point(120, 50);
        layoutInfo68_5_3.rotateRadius = -0.1f;
        layoutInfo68_5_3.scale = 0.5f;
        compose_free8_5.addLayoutInfo(layoutInfo68_5_3);
        ComposeLayoutInfo_Free layoutInfo68_5_4 = new ComposeLayoutInfo_Free();
        layoutInfo68_5_4.position = new Point(180, 50);
        layoutInfo68_5_4.rotateRadius = 0f;
        layoutInfo68_5_4.scale = 0.5f;
        compose_free8_5.addLayoutInfo(layoutInfo68_5_4);
        ComposeLayoutInfo_Free layoutInfo68_5_5 = new ComposeLayoutInfo_Free();
        layoutInfo68_5_5.position = new Point(250, 50);
        layoutInfo68_5_5.rotateRadius = 0.1f;
        layoutInfo68_5_5.scale = 0.4f;
        compose_free8_5.addLayoutInfo(layoutInfo68_5_5);
        ComposeLayoutInfo_Free layoutInfo68_5_6 = new ComposeLayoutInfo_Free();
        layoutInfo68_5_6.position = new Point(60, 250);
        layoutInfo68_5_6.rotateRadius = -0.1f;
        layoutInfo68_5_6.scale = 0.6f;
        compose_free8_5.addLayoutInfo(layoutInfo68_5_6);
        ComposeLayoutInfo_Free layoutInfo68_5_7 = new ComposeLayoutInfo_Free();
        layoutInfo68_5_7.position = new Point(153, 250);
        layoutInfo68_5_7.rotateRadius = 0.1f;
        layoutInfo68_5_7.scale = 0.6f;
        compose_free8_5.addLayoutInfo(layoutInfo68_5_7);
        ComposeLayoutInfo_Free layoutInfo68_5_8 = new ComposeLayoutInfo_Free();
        layoutInfo68_5_8.position = new Point(240, 250);
        layoutInfo68_5_8.rotateRadius = 0f;
        layoutInfo68_5_8.scale = 0.6f;
        compose_free8_5.addLayoutInfo(layoutInfo68_5_8);
        mFreeComposeList.add(compose_free8_5); //  8*8  layout 5

        // Index 44, the last eight-slot template. It reworks freeeight2: the scale-1 slot moves to
        // (200,76), and its two partners move to x = 70 and grow from 0.4 to 0.6. The y = 183 row
        // of 0.4 slots and the y = 260 pair of 0.6 slots keep their coordinates and rotateRadius
        // values, but the pair is added before the row.
        FrameLayoutInfo_Free compose_free8_6 = new FrameLayoutInfo_Free();
        compose_free8_6.setName("freeeight6");
        ComposeLayoutInfo_Free layoutInfo68_6_1 = new ComposeLayoutInfo_Free();
        layoutInfo68_6_1.position = new Point(200, 76);
        layoutInfo68_6_1.rotateRadius = 0f;
        layoutInfo68_6_1.scale = 1f;
        compose_free8_6.addLayoutInfo(layoutInfo68_6_1);
        ComposeLayoutInfo_Free layoutInfo68_6_2 = new ComposeLayoutInfo_Free();
        layoutInfo68_6_2.position = new Point(70, 47);
        layoutInfo68_6_2.rotateRadius = 0.2f;
        layoutInfo68_6_2.scale = 0.6f;
        compose_free8_6.addLayoutInfo(layoutInfo68_6_2);
        ComposeLayoutInfo_Free layoutInfo68_6_3 = new ComposeLayoutInfo_Free();
        layoutInfo68_6_3.position = new Point(70, 114);
        layoutInfo68_6_3.rotateRadius = -0.2f;
        layoutInfo68_6_3.scale = 0.6f;
        compose_free8_6.addLayoutInfo(layoutInfo68_6_3);
        ComposeLayoutInfo_Free layoutInfo68_6_4 = new ComposeLayoutInfo_Free();
        layoutInfo68_6_4.position = new Point(76, 260);
        layoutInfo68_6_4.rotateRadius = -0.1f;
        layoutInfo68_6_4.scale = 0.6f;
        compose_free8_6.addLayoutInfo(layoutInfo68_6_4);
        ComposeLayoutInfo_Free layoutInfo68_6_5 = new ComposeLayoutInfo_Free();
        layoutInfo68_6_5.position = new Point(230, 260);
        layoutInfo68_6_5.rotateRadius = 0.1f;
        layoutInfo68_6_5.scale = 0.6f;
        compose_free8_6.addLayoutInfo(layoutInfo68_6_5);
        ComposeLayoutInfo_Free layoutInfo68_6_6 = new ComposeLayoutInfo_Free();
        layoutInfo68_6_6.position = new Point(61, 183);
        layoutInfo68_6_6.rotateRadius = 0f;
        layoutInfo68_6_6.scale = 0.4f;
        compose_free8_6.addLayoutInfo(layoutInfo68_6_6);
        ComposeLayoutInfo_Free layoutInfo68_6_7 = new ComposeLayoutInfo_Free();
        layoutInfo68_6_7.position = new Point(153, 183);
        layoutInfo68_6_7.rotateRadius = 0f;
        layoutInfo68_6_7.scale = 0.4f;
        compose_free8_6.addLayoutInfo(layoutInfo68_6_7);
        ComposeLayoutInfo_Free layoutInfo68_6_8 = new ComposeLayoutInfo_Free();
        layoutInfo68_6_8.position = new Point(245, 183);
        layoutInfo68_6_8.rotateRadius = 0f;
        layoutInfo68_6_8.scale = 0.4f;
        compose_free8_6.addLayoutInfo(layoutInfo68_6_8);
        mFreeComposeList.add(compose_free8_6); //  8*8  layout 6




        // Index 45, the first nine-slot template. A 0.9 slot at (153,153) sits between two 0.5
        // slots on the same line at x 55 and 245, which are 98 and 92 from 153. Rows of three 0.6
        // slots sit at y 46 and 245, each with x 60, 153 and 245.
        FrameLayoutInfo_Free compose_free9_1 = new FrameLayoutInfo_Free();
        compose_free9_1.setName("freenine1");
        ComposeLayoutInfo_Free layoutInfo79_1_1 = new ComposeLayoutInfo_Free();
        layoutInfo79_1_1.position = new Point(153, 153);
        layoutInfo79_1_1.rotateRadius = 0f;
        layoutInfo79_1_1.scale = 0.9f;
        compose_free9_1.addLayoutInfo(layoutInfo79_1_1);
        ComposeLayoutInfo_Free layoutInfo79_1_2 = new ComposeLayoutInfo_Free();
        layoutInfo79_1_2.position = new Point(55, 153);
        layoutInfo79_1_2.rotateRadius = 0.15f;
        layoutInfo79_1_2.scale = 0.5f;
        compose_free9_1.addLayoutInfo(layoutInfo79_1_2);
        ComposeLayoutInfo_Free layoutInfo79_1_3 = new ComposeLayoutInfo_Free();
        layoutInfo79_1_3.position = new Point(245, 153);
        layoutInfo79_1_3.rotateRadius = -0.05f;
        layoutInfo79_1_3.scale = 0.5f;
        compose_free9_1.addLayoutInfo(layoutInfo79_1_3);
        ComposeLayoutInfo_Free layoutInfo79_1_4 = new ComposeLayoutInfo_Free();
        layoutInfo79_1_4.position = new Point(60, 46);
        layoutInfo79_1_4.rotateRadius = 0.1f;
        layoutInfo79_1_4.scale = 0.6f;
        compose_free9_1.addLayoutInfo(layoutInfo79_1_4);
        ComposeLayoutInfo_Free layoutInfo79_1_5 = new ComposeLayoutInfo_Free();
        layoutInfo79_1_5.position = new Point(153, 46);
        layoutInfo79_1_5.rotateRadius = -0.05f;
        layoutInfo79_1_5.scale = 0.6f;
        compose_free9_1.addLayoutInfo(layoutInfo79_1_5);
        ComposeLayoutInfo_Free layoutInfo79_1_6 = new ComposeLayoutInfo_Free();
        layoutInfo79_1_6.position = new Point(245, 46);
        layoutInfo79_1_6.rotateRadius = -0.1f;
        layoutInfo79_1_6.scale = 0.6f;
        compose_free9_1.addLayoutInfo(layoutInfo79_1_6);
        ComposeLayoutInfo_Free layoutInfo79_1_7 = new ComposeLayoutInfo_Free();
        layoutInfo79_1_7.position = new Point(60, 245);
        layoutInfo79_1_7.rotateRadius = -0.2f;
        layoutInfo79_1_7.scale = 0.6f;
        compose_free9_1.addLayoutInfo(layoutInfo79_1_7);
        ComposeLayoutInfo_Free layoutInfo79_1_8 = new ComposeLayoutInfo_Free();
        layoutInfo79_1_8.position = new Point(153, 245);
        layoutInfo79_1_8.rotateRadius = 0f;
        layoutInfo79_1_8.scale = 0.6f;
        compose_free9_1.addLayoutInfo(layoutInfo79_1_8);
        ComposeLayoutInfo_Free layoutInfo79_1_9 = new ComposeLayoutInfo_Free();
        layoutInfo79_1_9.position = new Point(245, 245);
        layoutInfo79_1_9.rotateRadius = 0.1f;
        layoutInfo79_1_9.scale = 0.6f;
        compose_free9_1.addLayoutInfo(layoutInfo79_1_9);
        mFreeComposeList.add(compose_free9_1); //  9*9  layout 1

        // Index 46. All nine slots are unrotated. A 1.1 slot sits at (153,153) with eight 0.5
        // slots in two rows of four. In the first row, y alternates 40, 35, 40, 35. The second row
        // is added from largest x (250) to smallest (52), with y 250, 264, 262, 260 in that order;
        // 264 is the largest y in the file.
        FrameLayoutInfo_Free compose_free9_2 = new FrameLayoutInfo_Free();
        compose_free9_2.setName("freenine2");
        ComposeLayoutInfo_Free layoutInfo79_2_1 = new ComposeLayoutInfo_Free();
        layoutInfo79_2_1.position = new Point(153, 153);
        layoutInfo79_2_1.rotateRadius = 0f;
        layoutInfo79_2_1.scale = 1.1f;
        compose_free9_2.addLayoutInfo(layoutInfo79_2_1);
        ComposeLayoutInfo_Free layoutInfo79_2_2 = new ComposeLayoutInfo_Free();
        layoutInfo79_2_2.position = new Point(45, 40);
        layoutInfo79_2_2.rotateRadius = 0f;
        layoutInfo79_2_2.scale = 0.5f;
        compose_free9_2.addLayoutInfo(layoutInfo79_2_2);
        ComposeLayoutInfo_Free layoutInfo79_2_3 = new ComposeLayoutInfo_Free();
        layoutInfo79_2_3.position = new Point(114, 35);
        layoutInfo79_2_3.rotateRadius = 0f;
        layoutInfo79_2_3.scale = 0.5f;
        compose_free9_2.addLayoutInfo(layoutInfo79_2_3);
        ComposeLayoutInfo_Free layoutInfo79_2_4 = new ComposeLayoutInfo_Free();
        layoutInfo79_2_4.position = new Point(178, 40);
        layoutInfo79_2_4.rotateRadius = 0f;
        layoutInfo79_2_4.scale = 0.5f;
        compose_free9_2.addLayoutInfo(layoutInfo79_2_4);
        ComposeLayoutInfo_Free layoutInfo79_2_5 = new ComposeLayoutInfo_Free();
        layoutInfo79_2_5.position = new Point(250, 35);
        layoutInfo79_2_5.rotateRadius = 0f;
        layoutInfo79_2_5.scale = 0.5f;
        compose_free9_2.addLayoutInfo(layoutInfo79_2_5);
        ComposeLayoutInfo_Free layoutInfo79_2_6 = new ComposeLayoutInfo_Free();
        layoutInfo79_2_6.position = new Point(250, 250);
        layoutInfo79_2_6.rotateRadius = 0f;
        layoutInfo79_2_6.scale = 0.5f;
        compose_free9_2.addLayoutInfo(layoutInfo79_2_6);
        ComposeLayoutInfo_Free layoutInfo79_2_7 = new ComposeLayoutInfo_Free();
        layoutInfo79_2_7.position = new Point(183, 264);
        layoutInfo79_2_7.rotateRadius = 0f;
        layoutInfo79_2_7.scale = 0.5f;
        compose_free9_2.addLayoutInfo(layoutInfo79_2_7);
        ComposeLayoutInfo_Free layoutInfo79_2_8 = new ComposeLayoutInfo_Free();
        layoutInfo79_2_8.position = new Point(120, 262);
        layoutInfo79_2_8.rotateRadius = 0f;
        layoutInfo79_2_8.scale = 0.5f;
        compose_free9_2.addLayoutInfo(layoutInfo79_2_8);
        ComposeLayoutInfo_Free layoutInfo79_2_9 = new ComposeLayoutInfo_Free();
        layoutInfo79_2_9.position = new Point(52, 260);
        layoutInfo79_2_9.rotateRadius = 0f;
        layoutInfo79_2_9.scale = 0.5f;
        compose_free9_2.addLayoutInfo(layoutInfo79_2_9);
        mFreeComposeList.add(compose_free9_2); //  9*9  layout 2

        // Index 47. Two 0.8 slots stack at x = 72, y 62 and 160. A 2 by 2 block of 0.6 slots sits
        // at x 168/260 and y 55/140; 260 is the largest x in the file. A row of three 0.6 slots at
        // y = 235 takes x 61, 153 and 245, and only its outer two carry rotateRadius, -0.2 and
        // 0.2.
        FrameLayoutInfo_Free compose_free9_3 = new FrameLayoutInfo_Free();
        compose_free9_3.setName("freenine3");
        ComposeLayoutInfo_Free layoutInfo79_3_1 = new ComposeLayoutInfo_Free();
        layoutInfo79_3_1.position = new Point(72, 62);
        layoutInfo79_3_1.rotateRadius = 0f;
        layoutInfo79_3_1.scale = 0.8f;
        compose_free9_3.addLayoutInfo(layoutInfo79_3_1);
        ComposeLayoutInfo_Free layoutInfo79_3_2 = new ComposeLayoutInfo_Free();
        layoutInfo79_3_2.position = new Point(72, 160);
        layoutInfo79_3_2.rotateRadius = 0f;
        layoutInfo79_3_2.scale = 0.8f;
        compose_free9_3.addLayoutInfo(layoutInfo79_3_2);
        ComposeLayoutInfo_Free layoutInfo79_3_3 = new ComposeLayoutInfo_Free();
        layoutInfo79_3_3.position = new Point(168, 55);
        layoutInfo79_3_3.rotateRadius = 0f;
        layoutInfo79_3_3.scale = 0.6f;
        compose_free9_3.addLayoutInfo(layoutInfo79_3_3);
        ComposeLayoutInfo_Free layoutInfo79_3_4 = new ComposeLayoutInfo_Free();
        layoutInfo79_3_4.position = new Point(260, 55);
        layoutInfo79_3_4.rotateRadius = 0f;
        layoutInfo79_3_4.scale = 0.6f;
        compose_free9_3.addLayoutInfo(layoutInfo79_3_4);
        ComposeLayoutInfo_Free layoutInfo79_3_5 = new ComposeLayoutInfo_Free();
        layoutInfo79_3_5.position = new Point(168, 140);
        layoutInfo79_3_5.rotateRadius = 0f;
        layoutInfo79_3_5.scale = 0.6f;
        compose_free9_3.addLayoutInfo(layoutInfo79_3_5);
        ComposeLayoutInfo_Free layoutInfo79_3_6 = new ComposeLayoutInfo_Free();
        layoutInfo79_3_6.position = new Point(260, 140);
        layoutInfo79_3_6.rotateRadius = 0f;
        layoutInfo79_3_6.scale = 0.6f;
        compose_free9_3.addLayoutInfo(layoutInfo79_3_6);
        ComposeLayoutInfo_Free layoutInfo79_3_7 = new ComposeLayoutInfo_Free();
        layoutInfo79_3_7.position = new Point(61, 235);
        layoutInfo79_3_7.rotateRadius = -0.2f;
        layoutInfo79_3_7.scale = 0.6f;
        compose_free9_3.addLayoutInfo(layoutInfo79_3_7);
        ComposeLayoutInfo_Free layoutInfo79_3_8 = new ComposeLayoutInfo_Free();
        layoutInfo79_3_8.position = new Point(153, 235);
        layoutInfo79_3_8.rotateRadius = 0f;
        layoutInfo79_3_8.scale = 0.6f;
        compose_free9_3.addLayoutInfo(layoutInfo79_3_8);
        ComposeLayoutInfo_Free layoutInfo79_3_9 = new ComposeLayoutInfo_Free();
        layoutInfo79_3_9.position = new Point(245, 235);
        layoutInfo79_3_9.rotateRadius = 0.2f;
        layoutInfo79_3_9.scale = 0.6f;
        compose_free9_3.addLayoutInfo(layoutInfo79_3_9);
        mFreeComposeList.add(compose_free9_3); //  9*9  layout 3

        // Index 48. This extends freeseven6. The row of four 0.6 slots at y = 224, with x 50 to
        // 240 and rotateRadius -0.3 to 0.3, is identical. The large slot becomes scale 1 at
        // (80,90). Its two 0.5 partners become a 2 by 2 block at x 183/255 and y 45/130.
        FrameLayoutInfo_Free compose_free9_4 = new FrameLayoutInfo_Free();
        compose_free9_4.setName("freenine4");
        ComposeLayoutInfo_Free layoutInfo79_4_1 = new ComposeLayoutInfo_Free();
        layoutInfo79_4_1.position = new Point(80, 90);
        layoutInfo79_4_1.rotateRadius = 0f;
        layoutInfo79_4_1.scale = 1f;
        compose_free9_4.addLayoutInfo(layoutInfo79_4_1);
        ComposeLayoutInfo_Free layoutInfo79_4_2 = new ComposeLayoutInfo_Free();
        layoutInfo79_4_2.position = new Point(183, 45);
        layoutInfo79_4_2.rotateRadius = 0f;
        layoutInfo79_4_2.scale = 0.5f;
        compose_free9_4.addLayoutInfo(layoutInfo79_4_2);
        ComposeLayoutInfo_Free layoutInfo79_4_3 = new ComposeLayoutInfo_Free();
        layoutInfo79_4_3.position = new Point(255, 45);
        layoutInfo79_4_3.rotateRadius = 0f;
        layoutInfo79_4_3.scale = 0.5f;
        compose_free9_4.addLayoutInfo(layoutInfo79_4_3);
        ComposeLayoutInfo_Free layoutInfo79_4_4 = new ComposeLayoutInfo_Free();
        layoutInfo79_4_4.position = new Point(183, 130);
        layoutInfo79_4_4.rotateRadius = 0f;
        layoutInfo79_4_4.scale = 0.5f;
        compose_free9_4.addLayoutInfo(layoutInfo79_4_4);
        ComposeLayoutInfo_Free layoutInfo79_4_5 = new ComposeLayoutInfo_Free();
        layoutInfo79_4_5.position = new Point(255, 130);
        layoutInfo79_4_5.rotateRadius = 0f;
        layoutInfo79_4_5.scale = 0.5f;
        compose_free9_4.addLayoutInfo(layoutInfo79_4_5);
        ComposeLayoutInfo_Free layoutInfo79_4_6 = new ComposeLayoutInfo_Free();
        layoutInfo79_4_6.position = new Point(50, 224);
        layoutInfo79_4_6.rotateRadius = -0.3f;
        layoutInfo79_4_6.scale = 0.6f;
        compose_free9_4.addLayoutInfo(layoutInfo79_4_6);
        ComposeLayoutInfo_Free layoutInfo79_4_7 = new ComposeLayoutInfo_Free();
        layoutInfo79_4_7.position = new Point(120, 224);
        layoutInfo79_4_7.rotateRadius = -0.1f;
        layoutInfo79_4_7.scale = 0.6f;
        compose_free9_4.addLayoutInfo(layoutInfo79_4_7);
        ComposeLayoutInfo_Free layoutInfo79_4_8 = new ComposeLayoutInfo_Free();
        layoutInfo79_4_8.position = new Point(180, 224);
        layoutInfo79_4_8.rotateRadius = 0.1f;
        layoutInfo79_4_8.scale = 0.6f;
        compose_free9_4.addLayoutInfo(layoutInfo79_4_8);
        ComposeLayoutInfo_Free layoutInfo79_4_9 = new ComposeLayoutInfo_Free();
        layoutInfo79_4_9.position = new Point(240, 224);
        layoutInfo79_4_9.rotateRadius = 0.3f;
        layoutInfo79_4_9.scale = 0.6f;
        compose_free9_4.addLayoutInfo(layoutInfo79_4_9);
        mFreeComposeList.add(compose_free9_4); //  9*9 layout 4

        // Index 49. A scale-1 slot sits at (115,91), with eight unrotated 0.5 slots around it. Two
        // sit at x = 234, y 61 and 122. Two rows of three sit at y 183 and 244, x 71, 153 and 234.
        // The y values all step by 61: 122 - 61 = 183 - 122 = 244 - 183 = 61.
        FrameLayoutInfo_Free compose_free9_5 = new FrameLayoutInfo_Free();
        compose_free9_5.setName("freenine5");
        ComposeLayoutInfo_Free layoutInfo79_5_1 = new ComposeLayoutInfo_Free();
        layoutInfo79_5_1.position = new Point(115, 91);
        layoutInfo79_5_1.rotateRadius = 0f;
        layoutInfo79_5_1.scale = 1f;
        compose_free9_5.addLayoutInfo(layoutInfo79_5_1);
        ComposeLayoutInfo_Free layoutInfo79_5_2 = new ComposeLayoutInfo_Free();
        layoutInfo79_5_2.position = new Point(234, 61);
        layoutInfo79_5_2.rotateRadius = 0f;
        layoutInfo79_5_2.scale = 0.5f;
        compose_free9_5.addLayoutInfo(layoutInfo79_5_2);
        ComposeLayoutInfo_Free layoutInfo79_5_3 = new ComposeLayoutInfo_Free();
        layoutInfo79_5_3.position = new Point(234, 122);
        layoutInfo79_5_3.rotateRadius = 0f;
        layoutInfo79_5_3.scale = 0.5f;
        compose_free9_5.addLayoutInfo(layoutInfo79_5_3);
        ComposeLayoutInfo_Free layoutInfo79_5_4 = new ComposeLayoutInfo_Free();
        layoutInfo79_5_4.position = new Point(71, 183);
        layoutInfo79_5_4.rotateRadius = 0f;
        layoutInfo79_5_4.scale = 0.5f;
        compose_free9_5.addLayoutInfo(layoutInfo79_5_4);
        ComposeLayoutInfo_Free layoutInfo79_5_5 = new ComposeLayoutInfo_Free();
        layoutInfo79_5_5.position = new Point(153, 183);
        layoutInfo79_5_5.rotateRadius = 0f;
        layoutInfo79_5_5.scale = 0.5f;
        compose_free9_5.addLayoutInfo(layoutInfo79_5_5);
        ComposeLayoutInfo_Free layoutInfo79_5_6 = new ComposeLayoutInfo_Free();
        layoutInfo79_5_6.position = new Point(234, 183);
        layoutInfo79_5_6.rotateRadius = 0f;
        layoutInfo79_5_6.scale = 0.5f;
        compose_free9_5.addLayoutInfo(layoutInfo79_5_6);
        ComposeLayoutInfo_Free layoutInfo79_5_7 = new ComposeLayoutInfo_Free();
        layoutInfo79_5_7.position = new Point(71, 244);
        layoutInfo79_5_7.rotateRadius = 0f;
        layoutInfo79_5_7.scale = 0.5f;
        compose_free9_5.addLayoutInfo(layoutInfo79_5_7);
        ComposeLayoutInfo_Free layoutInfo79_5_8 = new ComposeLayoutInfo_Free();
        layoutInfo79_5_8.position = new Point(153, 244);
        layoutInfo79_5_8.rotateRadius = 0f;
        layoutInfo79_5_8.scale = 0.5f;
        compose_free9_5.addLayoutInfo(layoutInfo79_5_8);
        ComposeLayoutInfo_Free layoutInfo79_5_9 = new ComposeLayoutInfo_Free();
        layoutInfo79_5_9.position = new Point(234, 244);
        layoutInfo79_5_9.rotateRadius = 0f;
        layoutInfo79_5_9.scale = 0.5f;
        compose_free9_5.addLayoutInfo(layoutInfo79_5_9);
        mFreeComposeList.add(compose_free9_5); //  9*9  layout 5

        // Index 50, the final entry. It rearranges freenine4. The row of four 0.6 slots moves to y
        // = 82 with the same x values and -0.3 to 0.3 rotateRadius sequence. The scale-1 slot goes
        // to (226,216). The 2 by 2 block of 0.5 slots sits at x 51/123, y 176/261, added from the
        // larger x and larger y first.
        FrameLayoutInfo_Free compose_free9_6 = new FrameLayoutInfo_Free();
        compose_free9_6.setName("freenine6");
        ComposeLayoutInfo_Free layoutInfo79_6_1 = new ComposeLayoutInfo_Free();
        layoutInfo79_6_1.position = new Point(226, 216);
        layoutInfo79_6_1.rotateRadius = 0f;
        layoutInfo79_6_1.scale = 1f;
        compose_free9_6.addLayoutInfo(layoutInfo79_6_1);
        ComposeLayoutInfo_Free layoutInfo79_6_2 = new ComposeLayoutInfo_Free();
        layoutInfo79_6_2.position = new Point(123, 261);
        layoutInfo79_6_2.rotateRadius = 0f;
        layoutInfo79_6_2.scale = 0.5f;
        compose_free9_6.addLayoutInfo(layoutInfo79_6_2);
        ComposeLayoutInfo_Free layoutInfo79_6_3 = new ComposeLayoutInfo_Free();
        layoutInfo79_6_3.position = new Point(51, 261);
        layoutInfo79_6_3.rotateRadius = 0f;
        layoutInfo79_6_3.scale = 0.5f;
        compose_free9_6.addLayoutInfo(layoutInfo79_6_3);
        ComposeLayoutInfo_Free layoutInfo79_6_4 = new ComposeLayoutInfo_Free();
        layoutInfo79_6_4.position = new Point(123, 176);
        layoutInfo79_6_4.rotateRadius = 0f;
        layoutInfo79_6_4.scale = 0.5f;
        compose_free9_6.addLayoutInfo(layoutInfo79_6_4);
        ComposeLayoutInfo_Free layoutInfo79_6_5 = new ComposeLayoutInfo_Free();
        layoutInfo79_6_5.position = new Point(51, 176);
        layoutInfo79_6_5.rotateRadius = 0f;
        layoutInfo79_6_5.scale = 0.5f;
        compose_free9_6.addLayoutInfo(layoutInfo79_6_5);
        ComposeLayoutInfo_Free layoutInfo79_6_6 = new ComposeLayoutInfo_Free();
        layoutInfo79_6_6.position = new Point(50, 82);
        layoutInfo79_6_6.rotateRadius = -0.3f;
        layoutInfo79_6_6.scale = 0.6f;
        compose_free9_6.addLayoutInfo(layoutInfo79_6_6);
        ComposeLayoutInfo_Free layoutInfo79_6_7 = new ComposeLayoutInfo_Free();
        layoutInfo79_6_7.position = new Point(120, 82);
        layoutInfo79_6_7.rotateRadius = -0.1f;
        layoutInfo79_6_7.scale = 0.6f;
        compose_free9_6.addLayoutInfo(layoutInfo79_6_7);
        ComposeLayoutInfo_Free layoutInfo79_6_8 = new ComposeLayoutInfo_Free();
        layoutInfo79_6_8.position = new Point(180, 82);
        layoutInfo79_6_8.rotateRadius = 0.1f;
        layoutInfo79_6_8.scale = 0.6f;
        compose_free9_6.addLayoutInfo(layoutInfo79_6_8);
        ComposeLayoutInfo_Free layoutInfo79_6_9 = new ComposeLayoutInfo_Free();
        layoutInfo79_6_9.position = new Point(240, 82);
        layoutInfo79_6_9.rotateRadius = 0.3f;
        layoutInfo79_6_9.scale = 0.6f;
        compose_free9_6.addLayoutInfo(layoutInfo79_6_9);
        // After this add, the list has grown by exactly 51 entries since the call began. Its last
        // element is the template named "freenine6", provided the list was empty on entry.
        mFreeComposeList.add(compose_free9_6); //  9*9  layout 6

    }

}
