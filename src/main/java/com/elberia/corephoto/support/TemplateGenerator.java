/*
 * Builds lists of split-layout operations grouped by a count from 1 to 10, and tags each operation
 * with its position in its group and a border color taken from COLORS for that count. loadSplits
 * creates a fixed set of R-named classes for counts 1 to 6. loadGrids creates GeneralFC and
 * GeneralFR instances from integer lists, plus a few dedicated classes at counts 5 and 6, for
 * counts 1 to 9. Any other count goes to generateLayouts, which works out the integer lists by
 * arithmetic. Both per-count methods end with the same pass that casts each element to ISplit and
 * sets its index and border color. The no-argument overloads join the groups for counts 1 through
 * 10 in ascending order, and every call builds new instances.
 */
package com.elberia.corephoto.support;

import android.graphics.Color;

import com.elberia.corephoto.surface.operation.IOperation;
import com.elberia.corephoto.surface.operation.split.GeneralFC;
import com.elberia.corephoto.surface.operation.split.GeneralFR;
import com.elberia.corephoto.surface.operation.split.ISplit;
import com.elberia.corephoto.surface.operation.split.r5.R5Split;
import com.elberia.corephoto.surface.operation.split.r6.BLR6;
import com.elberia.corephoto.surface.operation.split.r6.BRR6;
import com.elberia.corephoto.surface.operation.split.r6.L2M2R2Split;
import com.elberia.corephoto.surface.operation.split.r6.TLR6;
import com.elberia.corephoto.surface.operation.split.r6.TRR6;
import com.elberia.corephoto.surface.operation.split.r6.U2M2D2Split;
import com.elberia.corephoto.surface.operation.split.rect.R11;
import com.elberia.corephoto.surface.operation.split.rect.R12;
import com.elberia.corephoto.surface.operation.split.rect.R13;
import com.elberia.corephoto.surface.operation.split.rect.R21;
import com.elberia.corephoto.surface.operation.split.rect.R22;
import com.elberia.corephoto.surface.operation.split.rect.R23;
import com.elberia.corephoto.surface.operation.split.rect.R24;
import com.elberia.corephoto.surface.operation.split.rect.R25;
import com.elberia.corephoto.surface.operation.split.rect.R26;
import com.elberia.corephoto.surface.operation.split.rect.R31;
import com.elberia.corephoto.surface.operation.split.rect.R310;
import com.elberia.corephoto.surface.operation.split.rect.R311;
import com.elberia.corephoto.surface.operation.split.rect.R312;
import com.elberia.corephoto.surface.operation.split.rect.R32;
import com.elberia.corephoto.surface.operation.split.rect.R33;
import com.elberia.corephoto.surface.operation.split.rect.R34;
import com.elberia.corephoto.surface.operation.split.rect.R35;
import com.elberia.corephoto.surface.operation.split.rect.R36;
import com.elberia.corephoto.surface.operation.split.rect.R37;
import com.elberia.corephoto.surface.operation.split.rect.R38;
import com.elberia.corephoto.surface.operation.split.rect.R39;
import com.elberia.corephoto.surface.operation.split.rect.R41;
import com.elberia.corephoto.surface.operation.split.rect.R410;
import com.elberia.corephoto.surface.operation.split.rect.R411;
import com.elberia.corephoto.surface.operation.split.rect.R412;
import com.elberia.corephoto.surface.operation.split.rect.R42;
import com.elberia.corephoto.surface.operation.split.rect.R43;
import com.elberia.corephoto.surface.operation.split.rect.R44;
import com.elberia.corephoto.surface.operation.split.rect.R45;
import com.elberia.corephoto.surface.operation.split.rect.R46;
import com.elberia.corephoto.surface.operation.split.rect.R47;
import com.elberia.corephoto.surface.operation.split.rect.R48;
import com.elberia.corephoto.surface.operation.split.rect.R49;
import com.elberia.corephoto.surface.operation.split.rect.R51;
import com.elberia.corephoto.surface.operation.split.rect.R510;
import com.elberia.corephoto.surface.operation.split.rect.R511;
import com.elberia.corephoto.surface.operation.split.rect.R512;
import com.elberia.corephoto.surface.operation.split.rect.R52;
import com.elberia.corephoto.surface.operation.split.rect.R53;
import com.elberia.corephoto.surface.operation.split.rect.R54;
import com.elberia.corephoto.surface.operation.split.rect.R55;
import com.elberia.corephoto.surface.operation.split.rect.R56;
import com.elberia.corephoto.surface.operation.split.rect.R57;
import com.elberia.corephoto.surface.operation.split.rect.R58;
import com.elberia.corephoto.surface.operation.split.rect.R59;
import com.elberia.corephoto.surface.operation.split.rect.R61;
import com.elberia.corephoto.surface.operation.split.rect.R62;
import com.elberia.corephoto.surface.operation.split.rect.R63;
import com.elberia.corephoto.surface.operation.split.rect.R64;
import com.elberia.corephoto.surface.operation.split.rect.R65;
import com.elberia.corephoto.surface.operation.split.rect.R66;
import com.elberia.corephoto.surface.operation.split.rect.R67;
import com.elberia.corephoto.surface.operation.split.rect.R68;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no instance state: every member is static, and each call returns newly constructed
 * operations in a new list, so callers can change a returned list without affecting later calls.
 */
public class TemplateGenerator
{

    /**
     * Border color per count: the entry at k - 1 is passed for count k by both no-argument
     * loaders, which only read indexes 0 to 9. Colors repeat, for example YELLOW at counts 4, 7
     * and 10, so a color alone does not identify a count.
     */
    public static final int[] COLORS = {
            Color.WHITE,   // white
            Color.GREEN,   // green
            Color.BLUE,    // blue
            Color.YELLOW,  // yellow
            Color.CYAN,    // cyan
            Color.MAGENTA, // magenta
            Color.YELLOW,
            Color.GREEN,
            Color.RED,
            Color.YELLOW,
            Color.MAGENTA,
    };

    /**
     * Joins loadSplits(i, COLORS[i - 1]) for i from 1 to 10. Counts 7 to 10 match no case in the
     * switch and add empty lists, so the result holds only the groups for counts 1 to 6, 53
     * operations in all, with indexes restarting at 0 in each group.
     */
    public static List<IOperation> loadSplits()
    {
        List<IOperation> splits = new ArrayList<IOperation>();
        for (int i = 1; i <= 10; i++)
        {
            splits.addAll(loadSplits(i, COLORS[i - 1]));
        }

        return splits;
    }

    /**
     * Returns new instances of the split classes listed for curTmplCnt, each given its zero-based
     * position in this list and the given border color. A count outside 1 to 6 matches no case and
     * returns an empty list without error; for example, curTmplCnt 2 returns six operations
     * indexed 0 to 5.
     */
    public static List<IOperation> loadSplits(int curTmplCnt, int color)
    {
        List<IOperation> splits = new ArrayList<IOperation>();

        // The order of the adds in each case decides the index each operation gets in the loop
        // below, so reordering them renumbers the group.
        switch (curTmplCnt)
        {
            // Group sizes are 3 for count 1, 6 for count 2, 12 for each of counts 3 to 5, and 8
            // for count 6.
            case 1:
                splits.add(new R11());
                splits.add(new R12());
                splits.add(new R13());
                break;
            case 2:
                splits.add(new R21());
                splits.add(new R22());
                splits.add(new R23());
                splits.add(new R24());
                splits.add(new R25());
                splits.add(new R26());
                break;
            case 3:
                splits.add(new R31());
                splits.add(new R32());
                splits.add(new R33());
                splits.add(new R34());
                splits.add(new R35());
                splits.add(new R36());
                splits.add(new R37());
                splits.add(new R38());
                splits.add(new R39());
                splits.add(new R310());
                splits.add(new R311());
                splits.add(new R312());
                break;
            case 4:
                splits.add(new R41());
                splits.add(new R42());
                splits.add(new R43());
                splits.add(new R44());
                splits.add(new R45());
                splits.add(new R46());
                splits.add(new R47());
                splits.add(new R48());
                splits.add(new R49());
                splits.add(new R410());
                splits.add(new R411());
                splits.add(new R412());
                break;
            case 5:
                splits.add(new R51());
                splits.add(new R52());
                splits.add(new R53());
                splits.add(new R54());
                splits.add(new R55());
                splits.add(new R56());
                splits.add(new R57());
                splits.add(new R58());
                splits.add(new R59());
                splits.add(new R510());
                splits.add(new R511());
                splits.add(new R512());
                break;
            case 6:
                splits.add(new R61());
                splits.add(new R62());
                splits.add(new R63());
                splits.add(new R64());
                splits.add(new R65());
                splits.add(new R66());
                splits.add(new R67());
                splits.add(new R68());
                break;
        }

        // Numbers the operations 0, 1, 2 and so on in list order and applies one color to all. The
        // cast requires every class added above to implement ISplit; otherwise a
        // ClassCastException is thrown here.
        int tempIndex = 0;
        for (IOperation op : splits)
        {
            ((ISplit) op).setIndex(tempIndex++);
            ((ISplit) op).setBorderColor(color);
        }
        return splits;
    }

    /**
     * Joins the groups the same way as loadSplits(), but every count from 1 to 10 adds entries
     * here, because count 10 reaches generateLayouts through the default branch.
     */
    public static List<IOperation> loadGrids()
    {
        List<IOperation> splits = new ArrayList<IOperation>();
        for (int i = 1; i <= 10; i++)
        {
            splits.addAll(loadGrids(i, COLORS[i - 1]));
        }

        return splits;
    }

    /**
     * Returns grid layouts for curTmplCnt. In every written-out case, the integers passed to a
     * GeneralFC or GeneralFR constructor add up to curTmplCnt, as (3, 1, 3, 1) does under case 8,
     * and generateLayouts keeps that rule for the counts it handles.
     */
    public static List<IOperation> loadGrids(int curTmplCnt, int borderColor)
    {
        List<IOperation> splits = new ArrayList<IOperation>();
        switch (curTmplCnt)
        {
            case 1:
                splits.add(new GeneralFC(1));
                break;
            case 2:
                splits.add(new GeneralFC(1, 1));
                splits.add(new GeneralFR(1, 1));
                break;
            case 3:
                splits.add(new GeneralFC(1, 2));
                splits.add(new GeneralFC(2, 1));
                splits.add(new GeneralFC(1, 1, 1));
                splits.add(new GeneralFR(1, 2));
                splits.add(new GeneralFR(2, 1));
                splits.add(new GeneralFR(1, 1, 1));
                break;
            case 4:
                // GeneralFC(2, 2) has no matching GeneralFR in this case, so the seven GeneralFC
                // entries take indexes 0 to 6 and the GeneralFR entries start at index 7.
                splits.add(new GeneralFC(2, 2));
                splits.add(new GeneralFC(1, 3));
                splits.add(new GeneralFC(3, 1));
                splits.add(new GeneralFC(1, 2, 1));
                splits.add(new GeneralFC(1, 1, 2));
                splits.add(new GeneralFC(2, 1, 1));
                splits.add(new GeneralFC(1, 1, 1, 1));
                splits.add(new GeneralFR(3, 1));
                splits.add(new GeneralFR(1, 3));
                splits.add(new GeneralFR(1, 2, 1));
                splits.add(new GeneralFR(1, 1, 2));
                splits.add(new GeneralFR(2, 1, 1));
                splits.add(new GeneralFR(1, 1, 1, 1));
                break;
            case 5:
                // The dedicated class is added before the generic ones, so R5Split always gets
                // index 0 in the count-5 group.
                splits.add(new R5Split());
                splits.add(new GeneralFC(1, 2, 2));
                splits.add(new GeneralFC(2, 1, 2));
                splits.add(new GeneralFC(2, 2, 1));
                splits.add(new GeneralFC(2, 3));
                splits.add(new GeneralFC(3, 2));
                splits.add(new GeneralFC(1, 1, 3));
                splits.add(new GeneralFC(1, 3, 1));
                splits.add(new GeneralFC(3, 1, 1));
                splits.add(new GeneralFC(1, 4));
                splits.add(new GeneralFC(4, 1));
                splits.add(new GeneralFR(1, 2, 2));
                splits.add(new GeneralFR(2, 1, 2));
                splits.add(new GeneralFR(2, 2, 1));
                splits.add(new GeneralFR(2, 3));
                splits.add(new GeneralFR(3, 2));
                splits.add(new GeneralFR(1, 1, 3));
                splits.add(new GeneralFR(1, 3, 1));
                splits.add(new GeneralFR(3, 1, 1));
                splits.add(new GeneralFR(1, 4));
                splits.add(new GeneralFR(4, 1));
                break;
            case 6:
                // The six dedicated classes take indexes 0 to 5, so the first GeneralFC here gets
                // index 6.
                splits.add(new BLR6());
                splits.add(new BRR6());
                splits.add(new TLR6());
                splits.add(new TRR6());
                splits.add(new L2M2R2Split());
                splits.add(new U2M2D2Split());

                // First the permutations of 1, 2, 3, then the lists containing a 4, then the
                // two-value lists. The GeneralFR block below repeats the same lists in the same
                // order.
                splits.add(new GeneralFC(1, 2, 3));
                splits.add(new GeneralFC(1, 3, 2));
                splits.add(new GeneralFC(2, 1, 3));
                splits.add(new GeneralFC(2, 3, 1));
                splits.add(new GeneralFC(3, 1, 2));
                splits.add(new GeneralFC(3, 2, 1));

                splits.add(new GeneralFC(1, 4, 1));
                splits.add(new GeneralFC(1, 1, 4));
                splits.add(new GeneralFC(4, 1, 1));

                splits.add(new GeneralFC(2, 4));
                splits.add(new GeneralFC(4, 2));
                splits.add(new GeneralFC(1, 5));
                splits.add(new GeneralFC(5, 1));
                splits.add(new GeneralFC(3, 3));

                splits.add(new GeneralFR(1, 2, 3));
                splits.add(new GeneralFR(1, 3, 2));
                splits.add(new GeneralFR(2, 1, 3));
                splits.add(new GeneralFR(2, 3, 1));
                splits.add(new GeneralFR(3, 1, 2));
                splits.add(new GeneralFR(3, 2, 1));

                splits.add(new GeneralFR(1, 4, 1));
                splits.add(new GeneralFR(1, 1, 4));
                splits.add(new GeneralFR(4, 1, 1));

                splits.add(new GeneralFR(2, 4));
                splits.add(new GeneralFR(4, 2));
                splits.add(new GeneralFR(1, 5));
                splits.add(new GeneralFR(5, 1));
                splits.add(new GeneralFR(3, 3));
                break;
            case 7:
                // The GeneralFC and GeneralFR blocks use the same 22 argument lists in the same
                // order, so the GeneralFR entries take indexes 22 to 43.
                splits.add(new GeneralFC(1, 5, 1));
                splits.add(new GeneralFC(1, 1, 5));
                splits.add(new GeneralFC(5, 1, 1));
                splits.add(new GeneralFC(2, 4, 1));
                splits.add(new GeneralFC(2, 1, 4));
                splits.add(new GeneralFC(1, 2, 4));
                splits.add(new GeneralFC(1, 4, 2));
                splits.add(new GeneralFC(4, 1, 2));
                splits.add(new GeneralFC(4, 2, 1));
                splits.add(new GeneralFC(2, 2, 3));
                splits.add(new GeneralFC(2, 3, 2));
                splits.add(new GeneralFC(3, 2, 2));
                splits.add(new GeneralFC(2, 2, 2, 1));
                splits.add(new GeneralFC(2, 2, 1, 2));
                splits.add(new GeneralFC(2, 1, 2, 2));
                splits.add(new GeneralFC(1, 2, 2, 2));
                splits.add(new GeneralFC(1, 6));
                splits.add(new GeneralFC(6, 1));
                splits.add(new GeneralFC(2, 5));
                splits.add(new GeneralFC(5, 2));
                splits.add(new GeneralFC(3, 4));
                splits.add(new GeneralFC(4, 3));
                splits.add(new GeneralFR(1, 5, 1));
                splits.add(new GeneralFR(1, 1, 5));
                splits.add(new GeneralFR(5, 1, 1));
                splits.add(new GeneralFR(2, 4, 1));
                splits.add(new GeneralFR(2, 1, 4));
                splits.add(new GeneralFR(1, 2, 4));
                splits.add(new GeneralFR(1, 4, 2));
                splits.add(new GeneralFR(4, 1, 2));
                splits.add(new GeneralFR(4, 2, 1));
                splits.add(new GeneralFR(2, 2, 3));
                splits.add(new GeneralFR(2, 3, 2));
                splits.add(new GeneralFR(3, 2, 2));
                splits.add(new GeneralFR(2, 2, 2, 1));
                splits.add(new GeneralFR(2, 2, 1, 2));
                splits.add(new GeneralFR(2, 1, 2, 2));
                splits.add(new GeneralFR(1, 2, 2, 2));
                splits.add(new GeneralFR(1, 6));
                splits.add(new GeneralFR(6, 1));
                splits.add(new GeneralFR(2, 5));
                splits.add(new GeneralFR(5, 2));
                splits.add(new GeneralFR(3, 4));
                splits.add(new GeneralFR(4, 3));
                break;
            case 8:
                splits.add(new GeneralFC(4, 4));
                splits.add(new GeneralFC(3, 2, 3));
                splits.add(new GeneralFC(2, 3, 3));
                splits.add(new GeneralFC(3, 3, 2));
                splits.add(new GeneralFC(4, 2, 2));
                splits.add(new GeneralFC(2, 4, 2));
                splits.add(new GeneralFC(2, 2, 4));
                splits.add(new GeneralFC(3, 5));
                splits.add(new GeneralFC(5, 3));
                splits.add(new GeneralFC(3, 1, 3, 1));
                splits.add(new GeneralFC(1, 3, 1, 3));
                splits.add(new GeneralFC(2, 6));
                splits.add(new GeneralFC(6, 2));

                splits.add(new GeneralFR(4, 4));
                splits.add(new GeneralFR(3, 2, 3));
                splits.add(new GeneralFR(2, 3, 3));
                splits.add(new GeneralFR(3, 3, 2));
                splits.add(new GeneralFR(4, 2, 2));
                splits.add(new GeneralFR(2, 4, 2));
                splits.add(new GeneralFR(2, 2, 4));
                splits.add(new GeneralFR(3, 5));
                splits.add(new GeneralFR(5, 3));
                splits.add(new GeneralFR(3, 1, 3, 1));
                splits.add(new GeneralFR(1, 3, 1, 3));
                splits.add(new GeneralFR(2, 6));
                splits.add(new GeneralFR(6, 2));
                break;
            case 9:
                // GeneralFC(3, 3, 3) has no GeneralFR counterpart, so this case holds 16 GeneralFC
                // entries at indexes 0 to 15 and 15 GeneralFR entries after them.
                splits.add(new GeneralFC(3, 3, 3));
                splits.add(new GeneralFC(2, 3, 4));
                splits.add(new GeneralFC(2, 4, 3));
                splits.add(new GeneralFC(3, 4, 2));
                splits.add(new GeneralFC(3, 2, 4));
                splits.add(new GeneralFC(4, 3, 2));
                splits.add(new GeneralFC(4, 2, 3));
                splits.add(new GeneralFC(4, 5));
                splits.add(new GeneralFC(5, 4));
                splits.add(new GeneralFC(2, 3, 2, 2));
                splits.add(new GeneralFC(2, 2, 3, 2));
                splits.add(new GeneralFC(3, 2, 2, 2));
                splits.add(new GeneralFC(2, 2, 2, 3));
                splits.add(new GeneralFC(5, 2, 2));
                splits.add(new GeneralFC(2, 5, 2));
                splits.add(new GeneralFC(2, 2, 5));
                splits.add(new GeneralFR(2, 3, 4));
                splits.add(new GeneralFR(2, 4, 3));
                splits.add(new GeneralFR(3, 4, 2));
                splits.add(new GeneralFR(3, 2, 4));
                splits.add(new GeneralFR(4, 3, 2));
                splits.add(new GeneralFR(4, 2, 3));
                splits.add(new GeneralFR(4, 5));
                splits.add(new GeneralFR(5, 4));
                splits.add(new GeneralFR(2, 3, 2, 2));
                splits.add(new GeneralFR(2, 2, 3, 2));
                splits.add(new GeneralFR(3, 2, 2, 2));
                splits.add(new GeneralFR(2, 2, 2, 3));
                splits.add(new GeneralFR(5, 2, 2));
                splits.add(new GeneralFR(2, 5, 2));
                splits.add(new GeneralFR(2, 2, 5));
                break;
            // Any count without a case, such as 10 or 0, is handled by generateLayouts; for 0 it
            // adds nothing, so the list stays empty.
            default:
                generateLayouts(splits, curTmplCnt);
                break;
        }

        // Same numbering pass as in loadSplits: indexes follow insertion order, including the
        // order in which generateLayouts appends, and the cast requires each element to implement
        // ISplit.
        int tempIndex = 0;
        for (IOperation op : splits)
        {
            ((ISplit) op).setIndex(tempIndex++);
            ((ISplit) op).setBorderColor(borderColor);
        }
        return splits;
    }

    /**
     * Appends GeneralFR and GeneralFC pairs for n by cutting n into groups of size i, for i = 3, 4
     * and 5, and moving the one odd-sized group through every position. Each array's entries add
     * up to n. For n = 10: i = 3 gives {1,3,3,3}, {3,1,3,3}, {3,3,1,3}, {3,3,3,1}; i = 4 gives
     * {2,4,4}, {4,2,4}, {4,4,2}; i = 5 gives {5,5} on both passes; 18 layouts in all.
     */
    private static void generateLayouts(List<IOperation> layouts, int n)
    {
        // Tries group sizes 3, 4 and 5; the bound excludes 6.
        for (int i = 3; i < 6; ++i)
        {
            // p counts the full groups of size i, r holds what is left over, and big stays 1 while
            // that leftover needs an extra, smaller group.
            int p = n / i;
            int big = 1;
            int r = n % i;
            // When i divides n exactly there is no partial group. The array then has p entries and
            // r becomes i, so writing r into one slot leaves every entry equal to i and the sum
            // still n; with n = 10 and i = 5 the array is {5, 5}.
            if (r == 0)
            {
                r = i;
                big = 0;
            }

            // one entry per group of i cells; a partial group holds the remainder
            int[] baseSquares = new int[p + big];
            // Adds one layout pair per position of the odd group. For n = 0 the array has length 0
            // for every i, so nothing is added.
            for (int j = 0; j < baseSquares.length; ++j)
            {
                // Refills the whole array with i before each placement, because the previous pass
                // left r in a different slot; without the refill, earlier r values would pile up.
                for (int temp = 0; temp < baseSquares.length; ++temp)
                {
                    baseSquares[temp] = i;
                }
                // Puts the smaller or odd group at position j, which is the only thing that
                // changes between passes.
                baseSquares[j] = r;
                // Passes the same array instance to both constructors and to those of later
                // passes, and the array is rewritten on the next pass. Here GeneralFR is added
                // before GeneralFC, the reverse of the written-out cases, and this order sets
                // their indexes.
                layouts.add(new GeneralFR(baseSquares));
                layouts.add(new GeneralFC(baseSquares));
            }
        }
    }
}
