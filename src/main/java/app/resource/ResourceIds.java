/*
 * Publishes two kinds of fixed data and runs no logic: int constants named ATTR_ plus a suffix,
 * whose values all lie between 0 and 73, and int arrays named STYLEABLE_ plus a suffix, each
 * listing fixed numbers. The small ints are fit for use as positions into the arrays, and the
 * arrays are the only state, shared by every reader. The ints are compile-time constants, copied
 * into any class that reads them, while the arrays are built once when this class is initialized.
 * Nothing in the class ties a given ATTR_ constant to a given array, so choosing the pairing is
 * left entirely to the code that reads them.
 */
package app.resource;

/**
 * Styleable attribute arrays and the indices of the attributes within them.
 */
public abstract class ResourceIds {
    /**
     * Read the plain-letter constants u, v, w, x, y and z (0 to 5, further down) together with A
     * through U here: in that order they form one unbroken run from 0 to 26, with ATTR_A at 6 and
     * ATTR_U at 26. Each is a static final int set from a literal, so it is a compile-time
     * constant. A class that reads it gets the number copied into its own bytecode, so a change
     * made here reaches that class only once it is recompiled.
     */
    public static final int ATTR_A = 6;
    public static final int ATTR_A2 = 2;
    /**
     * ATTR_A4 through ATTR_P4 count up from 0 to 15 with no gaps, one letter per step (A4 is 0, B4
     * is 1, C4 is 2, on to P4 at 15). Several other suffix families also start again at 0, which
     * is why many names here share the value 0. Equal values under different names are expected
     * and do not tell which array each constant is meant for.
     */
    public static final int ATTR_A4 = 0;
    public static final int ATTR_A5 = 6;
    /**
     * ATTR_A6 through ATTR_F6 run from 21 to 26. The capital suffix-6 family starts again at
     * ATTR_H6 = 0 and climbs from there, so the suffix alone does not fix where a value sits.
     */
    public static final int ATTR_A6 = 21;
    /**
     * ATTR_A7 = 29 sits inside the longest run in the class. Ordered as s8, t8, u8, then a7 to z7,
     * A7 to Z7 and a8 to q8, the values go 0, 1, 2 and then 3 up to 73, each one more than the
     * last. The one break is that g8 is 61 and h8 is 64, so this run never produces 62 or 63.
     */
    public static final int ATTR_A7 = 29;
    public static final int ATTR_B = 7;
    /**
     * ATTR_B1, ATTR_C1 and ATTR_D1 give 0, 1 and 2. This short run is separate from the lowercase
     * a1 to u1 run, which begins at 20.
     */
    public static final int ATTR_B1 = 0;
    public static final int ATTR_B2 = 3;
    public static final int ATTR_B4 = 1;
    public static final int ATTR_B5 = 9;
    public static final int ATTR_B6 = 22;
    public static final int ATTR_B7 = 30;
    public static final int ATTR_C = 8;
    public static final int ATTR_C1 = 1;
    public static final int ATTR_C2 = 4;
    /**
     * ATTR_C3 to ATTR_G3 count 0, 1, 2, 3 and 4. H3 then jumps to 6, and the run continues to 10
     * at L3. No capital suffix-3 constant holds 5.
     */
    public static final int ATTR_C3 = 0;
    public static final int ATTR_C4 = 2;
    public static final int ATTR_C5 = 10;
    public static final int ATTR_C6 = 23;
    public static final int ATTR_C7 = 31;
    public static final int ATTR_D = 9;
    /**
     * ATTR_D0 = 0 stands apart from its neighbours. The capital suffix-0 run starts again at
     * ATTR_G0 = 0, so D0 and G0 hold the same number.
     */
    public static final int ATTR_D0 = 0;
    public static final int ATTR_D1 = 2;
    public static final int ATTR_D2 = 5;
    public static final int ATTR_D3 = 1;
    public static final int ATTR_D4 = 3;
    public static final int ATTR_D6 = 24;
    public static final int ATTR_D7 = 32;
    public static final int ATTR_E = 10;
    /**
     * ATTR_A2 to ATTR_E2 run from 2 to 6, while the capital run that starts at ATTR_G2 begins at
     * 0. An index of 2 can therefore come from ATTR_A2, ATTR_I2, ATTR_E3, ATTR_E5 and others
     * alike, and the value alone does not show which one was meant.
     */
    public static final int ATTR_E2 = 6;
    public static final int ATTR_E3 = 2;
    public static final int ATTR_E4 = 4;
    public static final int ATTR_E5 = 2;
    public static final int ATTR_E6 = 25;
    public static final int ATTR_E7 = 33;
    public static final int ATTR_F = 11;
    public static final int ATTR_F3 = 3;
    public static final int ATTR_F4 = 5;
    public static final int ATTR_F5 = 3;
    public static final int ATTR_F6 = 26;
    public static final int ATTR_F7 = 34;
    public static final int ATTR_G = 12;
    /**
     * ATTR_G0 to ATTR_Z0 form a gapless run from 0 to 19, one value per letter from G to Z.
     */
    public static final int ATTR_G0 = 0;
    /**
     * ATTR_G2 to ATTR_W2 run from 0 to 16 without gaps. ATTR_X2 then jumps to 19, followed by Y2 =
     * 20 and Z2 = 21, so no capital suffix-2 name holds 17 or 18.
     */
    public static final int ATTR_G2 = 0;
    public static final int ATTR_G3 = 4;
    public static final int ATTR_G4 = 6;
    public static final int ATTR_G5 = 4;
    public static final int ATTR_G7 = 35;
    public static final int ATTR_H = 13;
    public static final int ATTR_H0 = 1;
    public static final int ATTR_H2 = 1;
    public static final int ATTR_H3 = 6;
    public static final int ATTR_H4 = 7;
    public static final int ATTR_H5 = 5;
    /**
     * ATTR_H6 to ATTR_R6 run from 0 to 10 in steps of one, and after that the family skips: S6 is
     * 12 and T6 is 14. No capital suffix-6 constant holds 11 or 13, although lowercase q6 = 11 and
     * s6 = 13 do.
     */
    public static final int ATTR_H6 = 0;
    public static final int ATTR_H7 = 36;
    public static final int ATTR_I = 14;
    public static final int ATTR_I0 = 2;
    public static final int ATTR_I2 = 2;
    public static final int ATTR_I3 = 7;
    public static final int ATTR_I4 = 8;
    public static final int ATTR_I5 = 6;
    public static final int ATTR_I6 = 1;
    public static final int ATTR_I7 = 37;
    public static final int ATTR_J = 15;
    public static final int ATTR_J0 = 3;
    public static final int ATTR_J2 = 3;
    public static final int ATTR_J3 = 8;
    public static final int ATTR_J4 = 9;
    public static final int ATTR_J6 = 2;
    public static final int ATTR_J7 = 38;
    public static final int ATTR_K = 16;
    public static final int ATTR_K0 = 4;
    public static final int ATTR_K2 = 4;
    public static final int ATTR_K3 = 9;
    public static final int ATTR_K4 = 10;
    public static final int ATTR_K6 = 3;
    public static final int ATTR_K7 = 39;
    public static final int ATTR_L = 17;
    public static final int ATTR_L0 = 5;
    public static final int ATTR_L2 = 5;
    public static final int ATTR_L3 = 10;
    public static final int ATTR_L4 = 11;
    public static final int ATTR_L6 = 4;
    public static final int ATTR_L7 = 40;
    public static final int ATTR_M = 18;
    public static final int ATTR_M0 = 6;
    public static final int ATTR_M2 = 6;
    public static final int ATTR_M4 = 12;
    /**
     * ATTR_M5 to ATTR_V5 count from 0 to 9, one value per letter. They overlap in value with E5 to
     * I5, which run from 2 to 6, so ATTR_O5 and ATTR_E5 both yield 2.
     */
    public static final int ATTR_M5 = 0;
    public static final int ATTR_M6 = 5;
    public static final int ATTR_M7 = 41;
    public static final int ATTR_N = 19;
    public static final int ATTR_N0 = 7;
    public static final int ATTR_N2 = 7;
    public static final int ATTR_N4 = 13;
    public static final int ATTR_N5 = 1;
    public static final int ATTR_N6 = 6;
    public static final int ATTR_N7 = 42;
    public static final int ATTR_O = 20;
    public static final int ATTR_O0 = 8;
    public static final int ATTR_O2 = 8;
    public static final int ATTR_O4 = 14;
    public static final int ATTR_O5 = 2;
    public static final int ATTR_O6 = 7;
    public static final int ATTR_O7 = 43;
    public static final int ATTR_P = 21;
    public static final int ATTR_P0 = 9;
    public static final int ATTR_P2 = 9;
    /**
     * ATTR_P3 = 0 and ATTR_Q3 = 1 form a two-step run of their own. S3/T3 and W3/X3/Y3 further
     * down repeat the same pattern of counting up from 0.
     */
    public static final int ATTR_P3 = 0;
    public static final int ATTR_P4 = 15;
    public static final int ATTR_P5 = 3;
    public static final int ATTR_P6 = 8;
    public static final int ATTR_P7 = 44;
    public static final int ATTR_Q = 22;
    public static final int ATTR_Q0 = 10;
    public static final int ATTR_Q2 = 10;
    public static final int ATTR_Q3 = 1;
    public static final int ATTR_Q5 = 4;
    public static final int ATTR_Q6 = 9;
    public static final int ATTR_Q7 = 45;
    public static final int ATTR_R = 23;
    public static final int ATTR_R0 = 11;
    public static final int ATTR_R2 = 11;
    public static final int ATTR_R5 = 5;
    public static final int ATTR_R6 = 10;
    public static final int ATTR_R7 = 46;
    public static final int ATTR_S = 24;
    public static final int ATTR_S0 = 12;
    public static final int ATTR_S2 = 12;
    public static final int ATTR_S3 = 0;
    public static final int ATTR_S5 = 6;
    public static final int ATTR_S6 = 12;
    public static final int ATTR_S7 = 47;
    public static final int ATTR_T = 25;
    public static final int ATTR_T0 = 13;
    /**
     * ATTR_T1 = 0 and ATTR_U1 = 1 are another short run counting up from 0, like X1 = 0 and the
     * lowercase y1/z1 pair. Used as positions, these only ever read the first or second entry of
     * an array.
     */
    public static final int ATTR_T1 = 0;
    public static final int ATTR_T2 = 13;
    public static final int ATTR_T3 = 1;
    public static final int ATTR_T5 = 7;
    public static final int ATTR_T6 = 14;
    public static final int ATTR_T7 = 48;
    public static final int ATTR_U = 26;
    public static final int ATTR_U0 = 14;
    public static final int ATTR_U1 = 1;
    public static final int ATTR_U2 = 14;
    public static final int ATTR_U5 = 8;
    public static final int ATTR_U7 = 49;
    public static final int ATTR_V0 = 15;
    public static final int ATTR_V2 = 15;
    public static final int ATTR_V5 = 9;
    /**
     * ATTR_V6 and ATTR_X6 are both 0, and Y6 = 1 and Z6 = 2 count on from X6. There is no ATTR_W6
     * between them.
     */
    public static final int ATTR_V6 = 0;
    public static final int ATTR_V7 = 50;
    public static final int ATTR_W0 = 16;
    public static final int ATTR_W2 = 16;
    public static final int ATTR_W3 = 0;
    public static final int ATTR_W7 = 51;
    public static final int ATTR_X0 = 17;
    public static final int ATTR_X1 = 0;
    public static final int ATTR_X2 = 19;
    public static final int ATTR_X3 = 1;
    public static final int ATTR_X6 = 0;
    public static final int ATTR_X7 = 52;
    /**
     * ATTR_Y = 0 and ATTR_Z = 1 start again at 0 rather than following ATTR_U = 26, so these two
     * are not part of the u-to-U run.
     */
    public static final int ATTR_Y = 0;
    public static final int ATTR_Y0 = 18;
    public static final int ATTR_Y2 = 20;
    public static final int ATTR_Y3 = 2;
    public static final int ATTR_Y4 = 0;
    public static final int ATTR_Y6 = 1;
    public static final int ATTR_Y7 = 53;
    public static final int ATTR_Z = 1;
    public static final int ATTR_Z0 = 19;
    public static final int ATTR_Z2 = 21;
    public static final int ATTR_Z6 = 2;
    public static final int ATTR_Z7 = 54;
    /**
     * ATTR_a0 = 2 stands alone. The lowercase suffix-0 run starts at ATTR_c0 = 0 and climbs one
     * value per letter to ATTR_x0 = 21.
     */
    public static final int ATTR_a0 = 2;
    /**
     * ATTR_a1 to ATTR_u1 count from 20 to 41 one letter at a time, except between r1 = 37 and s1 =
     * 39, where 38 is skipped. Worked number: an array read at ATTR_u1 = 41 needs at least 42
     * entries.
     */
    public static final int ATTR_a1 = 20;
    public static final int ATTR_a4 = 0;
    /**
     * ATTR_a7 = 3 picks up right after s8, t8 and u8 (0, 1 and 2). The lowercase suffix-7
     * constants climb to z7 = 28, and A7 = 29 continues the count from there.
     */
    public static final int ATTR_a7 = 3;
    /**
     * ATTR_a8 to ATTR_g8 take the values 55 to 61, and h8 to q8 take 64 to 73. ATTR_q8 = 73 is the
     * largest value in the class, so an array indexed with it must hold at least 74 entries, or
     * the read throws ArrayIndexOutOfBoundsException.
     */
    public static final int ATTR_a8 = 55;
    public static final int ATTR_b1 = 21;
    /**
     * ATTR_b3 to ATTR_e3 count from 0 to 3, one per letter.
     */
    public static final int ATTR_b3 = 0;
    public static final int ATTR_b4 = 1;
    public static final int ATTR_b7 = 4;
    public static final int ATTR_b8 = 56;
    public static final int ATTR_c0 = 0;
    public static final int ATTR_c1 = 22;
    /**
     * ATTR_c2, d2 and e2 give 0, 1 and 2, and ATTR_y2 and z2 give 0 and 1. The lowercase suffix-2
     * names thus form two separate short runs.
     */
    public static final int ATTR_c2 = 0;
    public static final int ATTR_c3 = 1;
    public static final int ATTR_c4 = 2;
    /**
     * ATTR_c5 = 0 and ATTR_f5 = 0 are single values that stand outside both the j5 run and the u5
     * run.
     */
    public static final int ATTR_c5 = 0;
    public static final int ATTR_c7 = 5;
    public static final int ATTR_c8 = 57;
    public static final int ATTR_d0 = 1;
    public static final int ATTR_d1 = 23;
    public static final int ATTR_d2 = 1;
    public static final int ATTR_d3 = 2;
    public static final int ATTR_d7 = 6;
    public static final int ATTR_d8 = 58;
    public static final int ATTR_e0 = 2;
    public static final int ATTR_e1 = 24;
    public static final int ATTR_e2 = 2;
    public static final int ATTR_e3 = 3;
    public static final int ATTR_e7 = 7;
    public static final int ATTR_e8 = 59;
    public static final int ATTR_f0 = 3;
    public static final int ATTR_f1 = 25;
    /**
     * ATTR_f4 to ATTR_j4 count from 0 to 4. The u4 to y4 group further down repeats exactly the
     * same five values.
     */
    public static final int ATTR_f4 = 0;
    public static final int ATTR_f5 = 0;
    /**
     * ATTR_f6 begins a lowercase suffix-6 run that steps by one, from 0 at f6 to 20 at z6, with no
     * gaps.
     */
    public static final int ATTR_f6 = 0;
    public static final int ATTR_f7 = 8;
    public static final int ATTR_f8 = 60;
    public static final int ATTR_g0 = 4;
    public static final int ATTR_g1 = 26;
    /**
     * ATTR_g3 to ATTR_k3 run from 1 to 5, l3 jumps to 7, and m3 to o3 carry on to 10. This group
     * skips 6, just as the capital suffix-3 group skips 5.
     */
    public static final int ATTR_g3 = 1;
    public static final int ATTR_g4 = 1;
    public static final int ATTR_g6 = 1;
    public static final int ATTR_g7 = 9;
    public static final int ATTR_g8 = 61;
    public static final int ATTR_h0 = 5;
    public static final int ATTR_h1 = 27;
    public static final int ATTR_h3 = 2;
    public static final int ATTR_h4 = 2;
    public static final int ATTR_h6 = 2;
    public static final int ATTR_h7 = 10;
    public static final int ATTR_h8 = 64;
    public static final int ATTR_i0 = 6;
    public static final int ATTR_i1 = 28;
    public static final int ATTR_i3 = 3;
    public static final int ATTR_i4 = 3;
    public static final int ATTR_i6 = 3;
    public static final int ATTR_i7 = 11;
    public static final int ATTR_i8 = 65;
    public static final int ATTR_j0 = 7;
    public static final int ATTR_j1 = 29;
    public static final int ATTR_j3 = 4;
    public static final int ATTR_j4 = 4;
    /**
     * ATTR_j5 to ATTR_s5 run from 0 to 9 with no gaps, one letter per step.
     */
    public static final int ATTR_j5 = 0;
    public static final int ATTR_j6 = 4;
    public static final int ATTR_j7 = 12;
    public static final int ATTR_j8 = 66;
    public static final int ATTR_k0 = 8;
    public static final int ATTR_k1 = 30;
    public static final int ATTR_k3 = 5;
    public static final int ATTR_k5 = 1;
    public static final int ATTR_k6 = 5;
    public static final int ATTR_k7 = 13;
    public static final int ATTR_k8 = 67;
    public static final int ATTR_l0 = 9;
    public static final int ATTR_l1 = 31;
    public static final int ATTR_l3 = 7;
    public static final int ATTR_l5 = 2;
    public static final int ATTR_l6 = 6;
    public static final int ATTR_l7 = 14;
    public static final int ATTR_l8 = 68;
    public static final int ATTR_m0 = 10;
    public static final int ATTR_m1 = 32;
    public static final int ATTR_m3 = 8;
    public static final int ATTR_m5 = 3;
    public static final int ATTR_m6 = 7;
    public static final int ATTR_m7 = 15;
    public static final int ATTR_m8 = 69;
    public static final int ATTR_n0 = 11;
    public static final int ATTR_n1 = 33;
    public static final int ATTR_n3 = 9;
    public static final int ATTR_n5 = 4;
    public static final int ATTR_n6 = 8;
    public static final int ATTR_n7 = 16;
    public static final int ATTR_n8 = 70;
    public static final int ATTR_o0 = 12;
    public static final int ATTR_o1 = 34;
    public static final int ATTR_o3 = 10;
    public static final int ATTR_o5 = 5;
    public static final int ATTR_o6 = 9;
    public static final int ATTR_o7 = 17;
    public static final int ATTR_o8 = 71;
    public static final int ATTR_p0 = 13;
    public static final int ATTR_p1 = 35;
    public static final int ATTR_p5 = 6;
    public static final int ATTR_p6 = 10;
    public static final int ATTR_p7 = 18;
    public static final int ATTR_p8 = 72;
    public static final int ATTR_q0 = 14;
    public static final int ATTR_q1 = 36;
    /**
     * ATTR_q3 starts the lowercase suffix-3 count again at 0 and climbs to z3 = 9.
     */
    public static final int ATTR_q3 = 0;
    public static final int ATTR_q5 = 7;
    public static final int ATTR_q6 = 11;
    public static final int ATTR_q7 = 19;
    public static final int ATTR_q8 = 73;
    public static final int ATTR_r0 = 15;
    public static final int ATTR_r1 = 37;
    public static final int ATTR_r3 = 1;
    public static final int ATTR_r5 = 8;
    public static final int ATTR_r6 = 12;
    public static final int ATTR_r7 = 20;
    public static final int ATTR_s0 = 16;
    public static final int ATTR_s1 = 39;
    public static final int ATTR_s3 = 2;
    public static final int ATTR_s5 = 9;
    public static final int ATTR_s6 = 13;
    public static final int ATTR_s7 = 21;
    /**
     * ATTR_s8, t8 and u8 are 0, 1 and 2. They are the first three values of the run that continues
     * at ATTR_a7 = 3.
     */
    public static final int ATTR_s8 = 0;
    public static final int ATTR_t0 = 17;
    public static final int ATTR_t1 = 40;
    public static final int ATTR_t3 = 3;
    public static final int ATTR_t6 = 14;
    public static final int ATTR_t7 = 22;
    public static final int ATTR_t8 = 1;
    /**
     * ATTR_u to ATTR_z give 0 to 5 and lead straight into ATTR_A = 6.
     */
    public static final int ATTR_u = 0;
    public static final int ATTR_u0 = 18;
    public static final int ATTR_u1 = 41;
    public static final int ATTR_u3 = 4;
    /**
     * ATTR_u4 to ATTR_y4 (0 to 4) and ATTR_u5 to ATTR_z5 (0 to 5) follow the same letter order, so
     * ATTR_x4 and ATTR_x5 both equal 3.
     */
    public static final int ATTR_u4 = 0;
    public static final int ATTR_u5 = 0;
    public static final int ATTR_u6 = 15;
    public static final int ATTR_u7 = 23;
    public static final int ATTR_u8 = 2;
    public static final int ATTR_v = 1;
    public static final int ATTR_v0 = 19;
    public static final int ATTR_v3 = 5;
    public static final int ATTR_v4 = 1;
    public static final int ATTR_v5 = 1;
    public static final int ATTR_v6 = 16;
    public static final int ATTR_v7 = 24;
    public static final int ATTR_w = 2;
    public static final int ATTR_w0 = 20;
    public static final int ATTR_w3 = 6;
    public static final int ATTR_w4 = 2;
    public static final int ATTR_w5 = 2;
    public static final int ATTR_w6 = 17;
    public static final int ATTR_w7 = 25;
    public static final int ATTR_x = 3;
    public static final int ATTR_x0 = 21;
    public static final int ATTR_x3 = 7;
    public static final int ATTR_x4 = 3;
    public static final int ATTR_x5 = 3;
    public static final int ATTR_x6 = 18;
    public static final int ATTR_x7 = 26;
    public static final int ATTR_y = 4;
    /**
     * ATTR_y0 is 23 even though x0 is 21. No suffix-0 name holds 22.
     */
    public static final int ATTR_y0 = 23;
    /**
     * ATTR_y1 and ATTR_z1 are 0 and 1, unrelated to the a1 to u1 run that ends at 41.
     */
    public static final int ATTR_y1 = 0;
    public static final int ATTR_y2 = 0;
    public static final int ATTR_y3 = 8;
    public static final int ATTR_y4 = 4;
    public static final int ATTR_y5 = 4;
    public static final int ATTR_y6 = 19;
    public static final int ATTR_y7 = 27;
    public static final int ATTR_z = 5;
    public static final int ATTR_z1 = 1;
    public static final int ATTR_z2 = 1;
    public static final int ATTR_z3 = 9;
    public static final int ATTR_z5 = 5;
    public static final int ATTR_z6 = 20;
    public static final int ATTR_z7 = 28;
    /**
     * Each STYLEABLE_ array is a public static final int[]. The final modifier pins the field to
     * one array object, but its elements can still be assigned, and a write through any reference
     * changes what every other reader of the field sees. The arrays are not compile-time
     * constants, so the static initializer builds them the first time ResourceIds is initialized.
     * STYLEABLE_a holds 29 entries in ascending order, so its valid positions are 0 to 28.
     */
    public static final int[] STYLEABLE_a = new int[]{2130903114, 2130903121, 2130903122, 2130903362, 2130903363, 2130903364, 2130903365, 2130903366, 2130903367, 2130903408, 2130903428, 2130903429, 2130903464, 2130903591, 2130903599, 2130903605, 2130903606, 2130903610, 2130903629, 2130903654, 2130903779, 2130903933, 2130903984, 2130903993, 2130903994, 2130904125, 2130904129, 2130904267, 2130904281};
    /**
     * STYLEABLE_b and STYLEABLE_c hold one entry each, so only position 0 is in range, and reading
     * position 1 throws ArrayIndexOutOfBoundsException. The value in STYLEABLE_b is also the first
     * entry of STYLEABLE_N1, STYLEABLE_R4 and STYLEABLE_s2.
     */
    public static final int[] STYLEABLE_b = new int[]{16842931};
    public static final int[] STYLEABLE_c = new int[]{16843071};
    /**
     * STYLEABLE_d and STYLEABLE_n are zero-length arrays, so every index, including 0, is out of
     * range. Reading any position of them throws ArrayIndexOutOfBoundsException, while a loop over
     * them runs zero times.
     */
    public static final int[] STYLEABLE_d = new int[0];
    /**
     * Five of STYLEABLE_e's six entries also occur in STYLEABLE_a; only its third entry does not.
     * Both arrays ascend, so a shared value sits at different positions. For example, the last
     * entry is at index 5 here but at index 28 in STYLEABLE_a, so an index chosen for one array
     * cannot be reused with the other.
     */
    public static final int[] STYLEABLE_e = new int[]{2130903114, 2130903121, 2130903277, 2130903591, 2130904129, 2130904281};
    public static final int[] STYLEABLE_f = new int[]{2130903493, 2130903636};
    /**
     * STYLEABLE_g has 8 entries, valid positions 0 to 7. Its one smaller value comes first, in
     * keeping with the ascending order of the rest.
     */
    public static final int[] STYLEABLE_g = new int[]{16842994, 2130903191, 2130903194, 2130903768, 2130903769, 2130903929, 2130904063, 2130904071};
    /**
     * STYLEABLE_h and STYLEABLE_Y5 hold the same six values in the same order, but they are
     * separate array objects. h == Y5 is false while java.util.Arrays.equals(h, Y5) is true, and
     * writing into one leaves the other unchanged.
     */
    public static final int[] STYLEABLE_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * STYLEABLE_i's second entry is also the first entry of STYLEABLE_j and the only entry of
     * STYLEABLE_Z5. That value is therefore at index 1 in i but at index 0 in j and in Z5.
     */
    public static final int[] STYLEABLE_i = new int[]{16842960, 16843161};
    public static final int[] STYLEABLE_j = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * STYLEABLE_k holds 9 entries, three smaller values followed by six larger ones, at positions
     * 0 to 8.
     */
    public static final int[] STYLEABLE_k = new int[]{16842964, 16843919, 16844096, 2130903464, 2130903494, 2130903757, 2130903758, 2130903759, 2130904113};
    public static final int[] STYLEABLE_l = new int[]{2130904104, 2130904105, 2130904109, 2130904110};
    public static final int[] STYLEABLE_m = new int[]{2130903753, 2130903754, 2130903755};
    public static final int[] STYLEABLE_n = new int[0];
    public static final int[] STYLEABLE_o = new int[]{16843033, 2130904089, 2130904264, 2130904265};
    public static final int[] STYLEABLE_p = new int[]{16843074, 2130904258, 2130904259, 2130904260};
    public static final int[] STYLEABLE_q = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * STYLEABLE_r has 22 entries. Its last four values are also the last four of STYLEABLE_G6,
     * sitting at positions 18 to 21 here and at 12 to 15 there, because G6 has 16 entries.
     */
    public static final int[] STYLEABLE_r = new int[]{16842804, 2130903107, 2130903108, 2130903109, 2130903110, 2130903111, 2130903444, 2130903445, 2130903446, 2130903447, 2130903449, 2130903450, 2130903451, 2130903452, 2130903468, 2130903528, 2130903564, 2130903573, 2130903682, 2130903761, 2130904171, 2130904227};
    /**
     * STYLEABLE_s is the longest array up to this point, with well over a hundred entries. Its
     * first two values are small, and the rest ascend from there in runs that are often
     * consecutive, such as the ten values that end the array.
     */
    public static final int[] STYLEABLE_s = new int[]{16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903079, 2130903084, 2130903085, 2130903086, 2130903087, 2130903105, 2130903164, 2130903183, 2130903184, 2130903185, 2130903186, 2130903187, 2130903196, 2130903197, 2130903224, 2130903235, 2130903290, 2130903291, 2130903292, 2130903294, 2130903295, 2130903296, 2130903297, 2130903322, 2130903324, 2130903346, 2130903377, 2130903424, 2130903425, 2130903426, 2130903431, 2130903436, 2130903457, 2130903458, 2130903461, 2130903462, 2130903463, 2130903605, 2130903623, 2130903764, 2130903765, 2130903766, 2130903767, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903961, 2130903962, 2130903963, 2130903983, 2130903985, 2130904004, 2130904007, 2130904008, 2130904009, 2130904034, 2130904035, 2130904037, 2130904038, 2130904081, 2130904082, 2130904136, 2130904194, 2130904196, 2130904197, 2130904198, 2130904200, 2130904201, 2130904202, 2130904203, 2130904215, 2130904216, 2130904284, 2130904285, 2130904287, 2130904288, 2130904326, 2130904340, 2130904341, 2130904342, 2130904343, 2130904344, 2130904345, 2130904346, 2130904347, 2130904348, 2130904349};
    /**
     * STYLEABLE_t holds 27 entries, valid positions 0 to 26. Unlike STYLEABLE_s just above, it has
     * no small leading values.
     */
    public static final int[] STYLEABLE_t = new int[]{2130903103, 2130903115, 2130903125, 2130903126, 2130903127, 2130903128, 2130903129, 2130903131, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136, 2130903137, 2130903138, 2130903139, 2130903140, 2130903141, 2130903607, 2130903608, 2130903681, 2130903859, 2130903863, 2130903940, 2130903942, 2130904324, 2130904325};
    /**
     * STYLEABLE_V has 10 entries and STYLEABLE_W has 17. W's third value is also the only entry of
     * STYLEABLE_Q1.
     */
    public static final int[] STYLEABLE_V = new int[]{16843065, 2130903596, 2130903630, 2130903635, 2130903873, 2130904055, 2130904057, 2130904296, 2130904299, 2130904306};
    public static final int[] STYLEABLE_W = new int[]{2130903083, 2130903123, 2130903464, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903600, 2130903868, 2130903932, 2130903953, 2130903955, 2130903956, 2130904019};
    /**
     * STYLEABLE_X has 5 entries and ends with the same two values that make up STYLEABLE_R3.
     */
    public static final int[] STYLEABLE_X = new int[]{16843072, 2130903352, 2130903648, 2130904042, 2130904050};
    /**
     * STYLEABLE_b0 has 24 entries and shares its first five values, in order, with STYLEABLE_D5.
     * From the sixth entry on the two differ, so positions 0 to 4 read the same value in both
     * arrays and later positions do not.
     */
    public static final int[] STYLEABLE_b0 = new int[]{16843039, 16843040, 16843840, 2130903123, 2130903150, 2130903151, 2130903152, 2130903153, 2130903154, 2130903156, 2130903157, 2130903158, 2130903159, 2130903581, 2130903806, 2130903807, 2130903808, 2130903953, 2130903955, 2130903956, 2130903960, 2130904042, 2130904050, 2130904054};
    public static final int[] STYLEABLE_z0 = new int[]{2130903088};
    public static final int[] STYLEABLE_A0 = new int[]{2130904003, 2130904053};
    public static final int[] STYLEABLE_B0 = new int[]{16843071, 16843072, 2130903200, 2130903201, 2130903202, 2130903204, 2130903205, 2130903206, 2130903368, 2130903369, 2130903371, 2130903372, 2130903374};
    /**
     * STYLEABLE_C0 holds eleven values, each exactly one above the previous, so entry i equals the
     * first entry plus i. For example, entry 10 is the first entry plus 10.
     */
    public static final int[] STYLEABLE_C0 = new int[]{2130903208, 2130903209, 2130903210, 2130903211, 2130903212, 2130903213, 2130903214, 2130903215, 2130903216, 2130903217, 2130903218};
    public static final int[] STYLEABLE_E0 = new int[]{16843016, 2130903221, 2130903222, 2130903223};
    /**
     * STYLEABLE_F0 has seven small values followed by the larger ones. It holds the two values of
     * STYLEABLE_R3 next to each other, between the same two neighbours as in STYLEABLE_V1.
     */
    public static final int[] STYLEABLE_F0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903227, 2130903228, 2130903232, 2130903233, 2130903236, 2130903237, 2130903238, 2130903240, 2130903241, 2130903242, 2130903243, 2130903244, 2130903245, 2130903246, 2130903251, 2130903252, 2130903253, 2130903255, 2130903270, 2130903271, 2130903272, 2130903273, 2130903274, 2130903275, 2130903276, 2130903482, 2130903597, 2130903611, 2130903615, 2130904021, 2130904042, 2130904050, 2130904060, 2130904217, 2130904233};
    public static final int[] STYLEABLE_v1 = new int[]{2130903226, 2130903247, 2130903248, 2130903249, 2130904039, 2130904072, 2130904073};
    public static final int[] STYLEABLE_w1 = new int[]{2130903427, 2130903437, 2130903438, 2130903442, 2130903471, 2130903526, 2130903578, 2130903585, 2130903586, 2130903631, 2130903633, 2130903634, 2130903991, 2130903992, 2130903995, 2130903996, 2130903997, 2130904095, 2130904214, 2130904232};
    /**
     * STYLEABLE_x1 and STYLEABLE_A1 are short arrays of two and three entries. A1's second value
     * also appears alone as STYLEABLE_X4.
     */
    public static final int[] STYLEABLE_x1 = new int[]{2130903266, 2130903269};
    public static final int[] STYLEABLE_A1 = new int[]{2130903267, 2130903837, 2130904040};
    public static final int[] STYLEABLE_E1 = new int[]{2130903281, 2130903282, 2130903283, 2130903375, 2130903496, 2130903497, 2130903498, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903511, 2130903575, 2130903862, 2130904028, 2130904030, 2130904114, 2130904267, 2130904269, 2130904270, 2130904277, 2130904280, 2130904283};
    public static final int[] STYLEABLE_F1 = new int[]{2130903691, 2130903692};
    public static final int[] STYLEABLE_G1 = new int[]{16843173, 16843551, 16844359, 2130903089, 2130903677};
    public static final int[] STYLEABLE_H1 = new int[]{16843015, 2130903188, 2130903198, 2130903199};
    /**
     * STYLEABLE_I1, STYLEABLE_J1 and STYLEABLE_L1 are very long arrays whose entries overlap
     * heavily but are not aligned. For example, L1 holds two small values that I1 lacks and lacks
     * a larger value that I1 holds, so a shared value generally sits at a different index in each
     * of the three.
     */
    public static final int[] STYLEABLE_I1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903092, 2130903095, 2130903145, 2130903146, 2130903147, 2130903220, 2130903357, 2130903358, 2130903443, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903587, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903751, 2130903756, 2130903923, 2130903924, 2130903969, 2130903976, 2130903981, 2130903998, 2130903999, 2130904000, 2130904309, 2130904311, 2130904313, 2130904331};
    public static final int[] STYLEABLE_J1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903145, 2130903146, 2130903147, 2130903220, 2130903259, 2130903260, 2130903261, 2130903262, 2130903263, 2130903354, 2130903357, 2130903358, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903587, 2130903685, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903751, 2130903752, 2130903756};
    public static final int[] STYLEABLE_K1 = new int[]{2130903360, 2130903980};
    public static final int[] STYLEABLE_L1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903092, 2130903095, 2130903145, 2130903146, 2130903147, 2130903220, 2130903353, 2130903357, 2130903358, 2130903423, 2130903443, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903587, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903735, 2130903736, 2130903737, 2130903738, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903751, 2130903756, 2130903923, 2130903924, 2130903969, 2130903976, 2130903981, 2130904000, 2130904311, 2130904313};
    public static final int[] STYLEABLE_M1 = new int[]{2130903676, 2130904112};
    public static final int[] STYLEABLE_N1 = new int[]{16842931, 2130903688, 2130903689, 2130903690, 2130903739, 2130903749, 2130903750};
    public static final int[] STYLEABLE_O1 = new int[]{2130903102, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130903409, 2130903410, 2130903411, 2130903870};
    /**
     * STYLEABLE_P1 holds 8 entries, valid positions 0 to 7. STYLEABLE_O1 just above holds 11,
     * positions 0 to 10.
     */
    public static final int[] STYLEABLE_P1 = new int[]{2130903100, 2130903101, 2130903142, 2130903289, 2130903448, 2130903580, 2130904080, 2130904239};
    public static final int[] STYLEABLE_Q1 = new int[]{2130903464};
    public static final int[] STYLEABLE_R1 = new int[]{2130903280, 2130903464, 2130903504, 2130903505, 2130903597, 2130904060, 2130904064};
    /**
     * STYLEABLE_S1 has two entries, and STYLEABLE_W1 holds only the first of them. Index 0 reads
     * the same value in both, while index 1 exists only in S1.
     */
    public static final int[] STYLEABLE_S1 = new int[]{2130903148, 2130903149};
    /**
     * STYLEABLE_V1 has 17 entries. Like STYLEABLE_F0, it carries the STYLEABLE_R3 pair between the
     * same two neighbouring values.
     */
    public static final int[] STYLEABLE_V1 = new int[]{16842766, 2130903123, 2130903124, 2130903163, 2130903464, 2130903482, 2130903519, 2130903520, 2130903597, 2130903609, 2130903861, 2130903990, 2130904021, 2130904042, 2130904050, 2130904060, 2130904320};
    public static final int[] STYLEABLE_W1 = new int[]{2130903148};
    public static final int[] STYLEABLE_Y1 = new int[]{2130903665, 2130903762};
    /**
     * STYLEABLE_Z1 holds seven consecutive values, each one above the last.
     */
    public static final int[] STYLEABLE_Z1 = new int[]{2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571};
    /**
     * STYLEABLE_a2 has 10 entries, five smaller ones followed by five larger ones. Its entry at
     * index 7 equals the entry at index 17 of STYLEABLE_r.
     */
    public static final int[] STYLEABLE_a2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903563, 2130903572, 2130903573, 2130903574, 2130904318};
    public static final int[] STYLEABLE_b2 = new int[]{16843017, 16843264, 2130903577};
    /**
     * STYLEABLE_g2 is STYLEABLE_f2 with its middle entry removed. f2's last value is therefore at
     * index 2, while g2's copy of it is at index 1.
     */
    public static final int[] STYLEABLE_f2 = new int[]{16842755, 16842960, 16842961};
    public static final int[] STYLEABLE_g2 = new int[]{16842755, 16842961};
    public static final int[] STYLEABLE_h2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * STYLEABLE_i2 begins with the same value as STYLEABLE_G1, and STYLEABLE_t4 holds that value
     * at index 2.
     */
    public static final int[] STYLEABLE_i2 = new int[]{16843173, 16844052};
    public static final int[] STYLEABLE_j2 = new int[]{2130903091, 2130903160, 2130903182, 2130903376, 2130903397, 2130903624, 2130903625, 2130903626, 2130903627, 2130903951, 2130904023, 2130904024, 2130904025, 2130904333};
    /**
     * STYLEABLE_k2 holds 8 entries, and its first three match positions 14 to 16 of STYLEABLE_b0.
     */
    public static final int[] STYLEABLE_k2 = new int[]{2130903806, 2130903807, 2130903808, 2130903953, 2130903955, 2130903956, 2130903958, 2130903960};
    public static final int[] STYLEABLE_l2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903401, 2130903579, 2130903923, 2130903925, 2130904309, 2130904311, 2130904313};
    /**
     * STYLEABLE_m2 and STYLEABLE_o2 each hold 21 entries and agree on the first 16. They differ
     * only in the last five: m2 ends with five consecutive values, and o2 ends with the block of
     * five starting one lower. Index 16 therefore reads different values in the two arrays.
     */
    public static final int[] STYLEABLE_m2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903401, 2130903579, 2130903923, 2130903925, 2130904311, 2130904313, 2130904335, 2130904336, 2130904337, 2130904338, 2130904339};
    public static final int[] STYLEABLE_n2 = new int[]{2130903401, 2130903443, 2130903579, 2130903674, 2130903925, 2130903969, 2130903971, 2130903972, 2130903973, 2130903974, 2130904074, 2130904311};
    public static final int[] STYLEABLE_o2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903401, 2130903579, 2130903923, 2130903925, 2130904311, 2130904313, 2130904334, 2130904335, 2130904336, 2130904337, 2130904338};
    public static final int[] STYLEABLE_p2 = new int[]{2130903579, 2130903925, 2130903926, 2130903927, 2130903943, 2130903945, 2130903946, 2130904315, 2130904316, 2130904317, 2130904328, 2130904329, 2130904330};
    /**
     * STYLEABLE_q2 holds 76 entries, positions 0 to 75. Any ATTR_ constant, whose values reach at
     * most 73, is therefore within its bounds.
     */
    public static final int[] STYLEABLE_q2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903145, 2130903146, 2130903147, 2130903220, 2130903357, 2130903358, 2130903587, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903751, 2130903756, 2130903860, 2130903865, 2130903872, 2130903876};
    /**
     * STYLEABLE_r2 has 9 entries. Its value at index 1 is at index 0 in STYLEABLE_q2 and is the
     * only entry of STYLEABLE_C8.
     */
    public static final int[] STYLEABLE_r2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903429, 2130903434, 2130903866, 2130904058};
    public static final int[] STYLEABLE_s2 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_t2 = new int[]{2130903628, 2130903632, 2130904305};
    /**
     * STYLEABLE_u2 holds two consecutive values.
     */
    public static final int[] STYLEABLE_u2 = new int[]{16843436, 16843437};
    public static final int[] STYLEABLE_v2 = new int[]{2130903116, 2130903117, 2130903118, 2130903119, 2130903123};
    /**
     * STYLEABLE_w2 holds six consecutive values, so entry i equals the first entry plus i for i
     * from 0 to 5.
     */
    public static final int[] STYLEABLE_w2 = new int[]{2130903809, 2130903810, 2130903811, 2130903812, 2130903813, 2130903814};
    public static final int[] STYLEABLE_x2 = new int[]{16843296, 16843916, 2130903456, 2130904067, 2130904068, 2130904069, 2130904070};
    /**
     * STYLEABLE_F2 has 22 entries. Its positions 1 to 4 hold four consecutive values, which are
     * also positions 0 to 3 of STYLEABLE_p3.
     */
    public static final int[] STYLEABLE_F2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903123, 2130903124, 2130903385, 2130903464, 2130903610, 2130903612, 2130903613, 2130903614, 2130903616, 2130903617, 2130904021, 2130904042, 2130904050, 2130904117, 2130904118, 2130904282};
    /**
     * STYLEABLE_a3 has 4 entries. The values at its positions 2 and 3 also occur in STYLEABLE_v1,
     * at positions 4 and 6 there.
     */
    public static final int[] STYLEABLE_a3 = new int[]{16842766, 2130903225, 2130904039, 2130904073};
    public static final int[] STYLEABLE_f3 = new int[]{16843277, 2130903123, 2130903412, 2130903413, 2130903414, 2130903415, 2130903938, 2130904005, 2130904350, 2130904351, 2130904352};
    public static final int[] STYLEABLE_p3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903646, 2130903658, 2130903659, 2130903666, 2130903667, 2130903672};
    public static final int[] STYLEABLE_A3 = new int[]{16843237, 2130903203, 2130903227, 2130903229, 2130903230, 2130903231, 2130903232, 2130904021, 2130904042, 2130904050, 2130904106, 2130904117, 2130904118};
    /**
     * STYLEABLE_B3 has 11 entries, and its first two match the first two of STYLEABLE_H1. Its last
     * value is the only entry of STYLEABLE_c6 and the second entry of STYLEABLE_O3, whose first
     * entry is B3's value at index 5.
     */
    public static final int[] STYLEABLE_B3 = new int[]{16843015, 2130903188, 2130903190, 2130903192, 2130903193, 2130903198, 2130903219, 2130903234, 2130903483, 2130903490, 2130904322};
    public static final int[] STYLEABLE_M3 = new int[]{2130904107, 2130904108};
    public static final int[] STYLEABLE_N3 = new int[]{2130903430, 2130903432, 2130903433, 2130903435, 2130903683};
    public static final int[] STYLEABLE_O3 = new int[]{2130903198, 2130904322};
    /**
     * STYLEABLE_R3's two values appear side by side, in this order, inside STYLEABLE_X,
     * STYLEABLE_b0, STYLEABLE_F0, STYLEABLE_V1 and several arrays further down. They sit at a
     * different index in each: for example, at indices 3 and 4 in X and at 21 and 22 in b0.
     */
    public static final int[] STYLEABLE_R3 = new int[]{2130904042, 2130904050};
    public static final int[] STYLEABLE_U3 = new int[]{2130904243, 2130904244, 2130904245, 2130904246, 2130904300, 2130904301, 2130904302};
    /**
     * STYLEABLE_V3 and STYLEABLE_Z3 have three entries each and differ only at index 0. Indices 1
     * and 2 read the same two values in both.
     */
    public static final int[] STYLEABLE_V3 = new int[]{16843958, 16844159, 2130903761};
    public static final int[] STYLEABLE_Z3 = new int[]{16842804, 16844159, 2130903761};
    public static final int[] STYLEABLE_d4 = new int[]{2130903123, 2130903268, 2130903675};
    public static final int[] STYLEABLE_e4 = new int[]{2130903780, 2130903782, 2130903932, 2130904126, 2130904268};
    /**
     * STYLEABLE_k4 has 6 entries, all of them smaller values. Five of them reappear in
     * STYLEABLE_l4, at positions 1, 2, 4, 5 and 6; its last value does not.
     */
    public static final int[] STYLEABLE_k4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_l4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903077, 2130903090, 2130903361, 2130903616, 2130903617, 2130903941, 2130904056, 2130904290};
    /**
     * STYLEABLE_m4 has 9 entries, and positions 1 to 6 hold six consecutive values.
     */
    public static final int[] STYLEABLE_m4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903989, 2130904119};
    /**
     * STYLEABLE_n4 holds six consecutive values.
     */
    public static final int[] STYLEABLE_n4 = new int[]{2130903877, 2130903878, 2130903879, 2130903880, 2130903881, 2130903882};
    public static final int[] STYLEABLE_o4 = new int[]{2130903092, 2130903095, 2130903443, 2130903922, 2130903924, 2130903969, 2130903998, 2130903999, 2130904000, 2130904311};
    public static final int[] STYLEABLE_p4 = new int[]{2130903944, 2130903947};
    public static final int[] STYLEABLE_q4 = new int[]{2130903098, 2130903398, 2130903685, 2130903883, 2130903923, 2130904061};
    public static final int[] STYLEABLE_r4 = new int[]{2130903416, 2130903686};
    public static final int[] STYLEABLE_s4 = new int[]{2130904168, 2130904169, 2130904170};
    public static final int[] STYLEABLE_t4 = new int[]{16843093, 16843097, 16843173, 2130903805, 2130904042};
    public static final int[] STYLEABLE_z4 = new int[]{2130903078, 2130903123, 2130903464, 2130903644, 2130903645, 2130903650, 2130903651, 2130903655, 2130903656, 2130903657, 2130903669, 2130903670, 2130903671, 2130903672, 2130903680, 2130903867};
    public static final int[] STYLEABLE_Q4 = new int[]{2130903590, 2130903653, 2130903869, 2130903953, 2130903958, 2130903960, 2130904042, 2130904050};
    /**
     * STYLEABLE_R4 has 36 entries, positions 0 to 35. Its first value is the single entry of
     * STYLEABLE_b, and it also contains the STYLEABLE_R3 pair side by side.
     */
    public static final int[] STYLEABLE_R4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130903166, 2130903432, 2130903433, 2130903454, 2130903464, 2130903590, 2130903645, 2130903647, 2130903649, 2130903650, 2130903651, 2130903652, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903668, 2130903670, 2130903672, 2130903673, 2130903867, 2130904042, 2130904050, 2130904120, 2130904121, 2130904122, 2130904123, 2130904291};
    public static final int[] STYLEABLE_S4 = new int[]{2130903265, 2130904167};
    /**
     * STYLEABLE_T4 has 19 entries. The five at positions 11 to 15 are consecutive values.
     */
    public static final int[] STYLEABLE_T4 = new int[]{2130903104, 2130903439, 2130903440, 2130903441, 2130903760, 2130903856, 2130903864, 2130903928, 2130903936, 2130903949, 2130904022, 2130904084, 2130904085, 2130904086, 2130904087, 2130904088, 2130904292, 2130904293, 2130904294};
    public static final int[] STYLEABLE_U4 = new int[]{16843126, 16843465, 2130903950};
    /**
     * STYLEABLE_V4 holds exactly one entry, as do X4, d5, e5, a6, U6, c6 and C8 further on, so 0
     * is their only valid index.
     */
    public static final int[] STYLEABLE_V4 = new int[]{2130904103};
    public static final int[] STYLEABLE_W4 = new int[]{16842972, 16843551, 2130903727, 2130903923, 2130904331};
    public static final int[] STYLEABLE_X4 = new int[]{2130903837};
    public static final int[] STYLEABLE_Z4 = new int[]{2130903874, 2130904323};
    public static final int[] STYLEABLE_a5 = new int[]{2130903952, 2130903959};
    /**
     * STYLEABLE_b5 has 12 entries, and five consecutive values sit at positions 3 to 7.
     */
    public static final int[] STYLEABLE_b5 = new int[]{16842948, 16842987, 16842993, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903687, 2130904020, 2130904079, 2130904090};
    public static final int[] STYLEABLE_d5 = new int[]{2130903637};
    public static final int[] STYLEABLE_e5 = new int[]{2130903155};
    public static final int[] STYLEABLE_g5 = new int[]{16842804, 16843087, 16843088, 2130903123, 2130903417, 2130903419, 2130903464, 2130903576, 2130903598, 2130903932, 2130904117, 2130904118, 2130904266};
    /**
     * STYLEABLE_h5 has 29 entries, the same count as STYLEABLE_a, though the values differ. Equal
     * lengths do not make the indices of the two arrays interchangeable.
     */
    public static final int[] STYLEABLE_h5 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903093, 2130903094, 2130903106, 2130903113, 2130903123, 2130903270, 2130903351, 2130903418, 2130903582, 2130903590, 2130903598, 2130903618, 2130903684, 2130904001, 2130904002, 2130904031, 2130904032, 2130904033, 2130904124, 2130904133, 2130904321, 2130904332};
    /**
     * STYLEABLE_i5 has 10 entries that are consecutive, except that the sixth value is two above
     * the fifth. Entry i therefore equals the first entry plus i for i up to 4, and plus i + 1
     * after that.
     */
    public static final int[] STYLEABLE_i5 = new int[]{2130903380, 2130903381, 2130903382, 2130903383, 2130903384, 2130903386, 2130903387, 2130903388, 2130903389, 2130903390};
    /**
     * STYLEABLE_t5 has 11 entries and begins with seven consecutive values. Five of those seven,
     * all but the third and the sixth, also close STYLEABLE_B0.
     */
    public static final int[] STYLEABLE_t5 = new int[]{2130903368, 2130903369, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374, 2130904042, 2130904050, 2130904117, 2130904118};
    public static final int[] STYLEABLE_D5 = new int[]{16843039, 16843040, 16843840, 2130903123, 2130903150, 2130903379, 2130904042, 2130904050};
    /**
     * STYLEABLE_J5 has 30 entries, positions 0 to 29. Its last value is also the last entry of
     * STYLEABLE_t2.
     */
    public static final int[] STYLEABLE_J5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903588, 2130903589, 2130903678, 2130903679, 2130903875, 2130904240, 2130904241, 2130904242, 2130904247, 2130904248, 2130904249, 2130904253, 2130904254, 2130904255, 2130904256, 2130904257, 2130904261, 2130904262, 2130904263, 2130904296, 2130904297, 2130904298, 2130904303, 2130904304, 2130904305};
    /**
     * STYLEABLE_K5 holds three consecutive values, as does STYLEABLE_s4 above.
     */
    public static final int[] STYLEABLE_K5 = new int[]{2130904076, 2130904077, 2130904078};
    public static final int[] STYLEABLE_L5 = new int[]{16843039, 2130903076, 2130903096, 2130903120, 2130903123, 2130903124, 2130903464, 2130903857, 2130904042, 2130904050};
    public static final int[] STYLEABLE_W5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130903984};
    public static final int[] STYLEABLE_X5 = new int[]{16842960, 2130903359};
    public static final int[] STYLEABLE_Y5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_Z5 = new int[]{16843161};
    public static final int[] STYLEABLE_a6 = new int[]{2130903420};
    public static final int[] STYLEABLE_b6 = new int[]{16843044, 16843045, 16843074, 2130904062, 2130904083, 2130904134, 2130904135, 2130904137, 2130904250, 2130904251, 2130904252, 2130904295, 2130904307, 2130904308};
    public static final int[] STYLEABLE_c6 = new int[]{2130904322};
    public static final int[] STYLEABLE_d6 = new int[]{16842754, 16842994, 16843087};
    /**
     * STYLEABLE_e6 holds 27 entries that rise one at a time, with two values left out. Entry i
     * equals the first entry plus i for i from 0 to 21, plus i + 1 for i of 22 and 23, and plus i
     * + 2 for i from 24 to 26. For example, entry 26 is the first entry plus 28.
     */
    public static final int[] STYLEABLE_e6 = new int[]{2130904138, 2130904139, 2130904140, 2130904141, 2130904142, 2130904143, 2130904144, 2130904145, 2130904146, 2130904147, 2130904148, 2130904149, 2130904150, 2130904151, 2130904152, 2130904153, 2130904154, 2130904155, 2130904156, 2130904157, 2130904158, 2130904159, 2130904161, 2130904162, 2130904164, 2130904165, 2130904166};
    /**
     * STYLEABLE_G6 has 16 entries, and twelve of them are smaller values.
     */
    public static final int[] STYLEABLE_G6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903564, 2130903573, 2130904171, 2130904227};
    public static final int[] STYLEABLE_U6 = new int[]{2130904222};
    /**
     * STYLEABLE_W6 holds 74 entries, seven smaller values followed by runs of consecutive larger
     * ones. Its first value also opens STYLEABLE_V1, STYLEABLE_a3, STYLEABLE_J5 and STYLEABLE_k4,
     * each at index 0.
     */
    public static final int[] STYLEABLE_W6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181, 2130903391, 2130903392, 2130903393, 2130903394, 2130903395, 2130903396, 2130903399, 2130903400, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476, 2130903477, 2130903478, 2130903479, 2130903484, 2130903485, 2130903486, 2130903487, 2130903488, 2130903489, 2130903491, 2130903492, 2130903495, 2130903592, 2130903593, 2130903594, 2130903595, 2130903601, 2130903602, 2130903603, 2130903604, 2130903964, 2130903965, 2130903966, 2130903967, 2130903968, 2130903977, 2130903978, 2130903979, 2130903986, 2130903987, 2130903988, 2130904042, 2130904050, 2130904096, 2130904097, 2130904098, 2130904099, 2130904100, 2130904101, 2130904102, 2130904130, 2130904131, 2130904132};
    public static final int[] STYLEABLE_r8 = new int[]{16842804, 2130903480, 2130903481};
    /**
     * STYLEABLE_v8 has 30 entries. Its six consecutive values at positions 5 to 10 are also
     * positions 3 to 8 of STYLEABLE_a.
     */
    public static final int[] STYLEABLE_v8 = new int[]{16842927, 16843072, 2130903189, 2130903278, 2130903279, 2130903362, 2130903363, 2130903364, 2130903365, 2130903366, 2130903367, 2130903779, 2130903781, 2130903858, 2130903867, 2130903930, 2130903931, 2130903984, 2130904125, 2130904127, 2130904128, 2130904267, 2130904271, 2130904272, 2130904273, 2130904274, 2130904275, 2130904276, 2130904278, 2130904279};
    public static final int[] STYLEABLE_w8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903123, 2130904059};
    /**
     * STYLEABLE_x8 has 12 entries, and its first nine are consecutive values.
     */
    public static final int[] STYLEABLE_x8 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130904309};
    public static final int[] STYLEABLE_y8 = new int[]{16842960, 2130903112, 2130903355, 2130903356, 2130903459, 2130903686, 2130903920, 2130903969, 2130904091, 2130904310, 2130904312};
    /**
     * STYLEABLE_z8 starts with the value that closes STYLEABLE_X5 and then holds four consecutive
     * values.
     */
    public static final int[] STYLEABLE_z8 = new int[]{2130903359, 2130904015, 2130904016, 2130904017, 2130904018};
    public static final int[] STYLEABLE_A8 = new int[]{16842752, 16842970, 2130903954, 2130903957, 2130904238};
    /**
     * STYLEABLE_B8 has three entries, and the last two are consecutive values.
     */
    public static final int[] STYLEABLE_B8 = new int[]{16842964, 2130903123, 2130903124};
    public static final int[] STYLEABLE_C8 = new int[]{16842948};
    /**
     * STYLEABLE_D8 has three entries, and the last two are consecutive values. Its first value is
     * also the first entry of both STYLEABLE_i and STYLEABLE_X5.
     */
    public static final int[] STYLEABLE_D8 = new int[]{16842960, 16842994, 16842995};

    /**
     * The class is declared abstract, so this empty public constructor runs only when a subclass
     * instance is created. Every field above is static, so reading them needs no instance at all.
     */
    public ResourceIds() {
    }
}
