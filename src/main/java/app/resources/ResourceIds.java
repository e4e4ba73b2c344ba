package app.resources;

/**
 * Numbered resource constants read by the app.metrics value sets. Every field has its own value,
 * so reading another set's field gives a different number.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class Styleables {

        private Styleables() {
        }

        public static final int alphaValue310 = 0, alphaValue45 = 1, alphaValue52 = 2, alphaValue62 = 3,
                alphaValue7 = 4, alphaValue8 = 5, alphaValue9 = 6, alphaValue10 = 7, alphaValue11 = 8,
                alphaValue12 = 9, alphaValue13 = 10, alphaValue14 = 11, alphaValue15 = 12, alphaValue16 = 13,
                alphaValue17 = 14, alphaValue18 = 15, alphaValue19 = 16, alphaValue20 = 17,
                alphaValue21 = 18, alphaValue22 = 19, alphaValue23 = 20, alphaValue24 = 21,
                alphaValue25 = 22, alphaValue26 = 23, alphaValue27 = 24, alphaValue28 = 25,
                alphaValue29 = 26, alphaValue30 = 27, alphaValue31 = 28, alphaValue32 = 29,
                alphaValue33 = 30, alphaValue34 = 31, alphaValue35 = 32, alphaValue36 = 33,
                alphaValue37 = 34, alphaValue38 = 35, alphaValue39 = 36, alphaValue40 = 37,
                alphaValue41 = 38, alphaValue42 = 39, alphaValue43 = 40, alphaValue44 = 41,
                alphaExtraValue2 = 42, alphaExtraValue3 = 43, alphaExtraValue4 = 44, alphaExtraValue5 = 45,
                alphaExtraValue6 = 46, alphaExtraValue7 = 47, alphaExtraValue8 = 48, alphaExtraValue9 = 49,
                alphaExtraValue10 = 50, alphaExtraValue11 = 51, alphaExtraValue12 = 52;

        public static final int betaValue310 = 53, betaValue45 = 54, betaValue52 = 55, betaValue62 = 56,
                betaValue7 = 57, betaValue8 = 58, betaValue9 = 59, betaValue10 = 60, betaValue11 = 61,
                betaValue12 = 62, betaValue13 = 63, betaValue14 = 64, betaValue15 = 65, betaValue16 = 66,
                betaValue17 = 67, betaValue18 = 68, betaValue19 = 69, betaValue20 = 70, betaValue21 = 71,
                betaValue22 = 72, betaValue23 = 73, betaValue24 = 74, betaValue25 = 75, betaValue26 = 76,
                betaValue27 = 77, betaValue28 = 78, betaValue29 = 79, betaValue30 = 80, betaValue31 = 81,
                betaValue32 = 82, betaValue33 = 83, betaValue34 = 84, betaValue35 = 85, betaValue36 = 86,
                betaValue37 = 87, betaValue38 = 88, betaValue39 = 89, betaValue40 = 90, betaValue41 = 91,
                betaValue42 = 92, betaValue43 = 93, betaValue44 = 94, betaValue1 = 95, betaValue2 = 96,
                betaValue3 = 97, betaValue4 = 98, betaValue5 = 99, betaValue6 = 100, betaExtraValue2 = 101,
                betaExtraValue3 = 102, betaExtraValue4 = 103, betaExtraValue5 = 104, betaExtraValue6 = 105,
                betaExtraValue7 = 106, betaExtraValue8 = 107, betaExtraValue9 = 108, betaExtraValue10 = 109,
                betaExtraValue11 = 110, betaExtraValue12 = 111, betaDefaultValue1 = 112,
                betaDefaultValue2 = 113, betaDefaultExtraValue = 114;

        public static final int gammaValue310 = 115, gammaValue45 = 116, gammaValue52 = 117,
                gammaValue62 = 118, gammaValue7 = 119, gammaValue8 = 120, gammaValue9 = 121,
                gammaValue10 = 122, gammaValue11 = 123, gammaValue12 = 124, gammaValue13 = 125,
                gammaValue14 = 126, gammaValue15 = 127, gammaValue16 = 128, gammaValue17 = 129,
                gammaValue18 = 130, gammaValue19 = 131, gammaValue20 = 132, gammaValue21 = 133,
                gammaValue22 = 134, gammaValue23 = 135, gammaValue24 = 136, gammaValue25 = 137,
                gammaValue26 = 138, gammaValue27 = 139, gammaValue28 = 140, gammaValue29 = 141,
                gammaValue30 = 142, gammaValue31 = 143, gammaValue32 = 144, gammaValue33 = 145,
                gammaValue34 = 146, gammaValue35 = 147, gammaValue36 = 148, gammaValue37 = 149,
                gammaValue38 = 150, gammaValue39 = 151, gammaValue40 = 152, gammaValue41 = 153,
                gammaValue42 = 154, gammaValue43 = 155, gammaValue44 = 156;

        public static final int deltaValue310 = 157, deltaValue45 = 158, deltaValue52 = 159,
                deltaValue62 = 160, deltaValue7 = 161, deltaValue8 = 162, deltaValue9 = 163,
                deltaValue10 = 164, deltaValue11 = 165, deltaValue12 = 166, deltaValue13 = 167,
                deltaValue14 = 168, deltaValue15 = 169, deltaValue16 = 170, deltaValue17 = 171,
                deltaValue18 = 172, deltaValue19 = 173, deltaValue20 = 174, deltaValue21 = 175,
                deltaValue22 = 176, deltaValue23 = 177, deltaValue24 = 178, deltaValue25 = 179,
                deltaValue26 = 180, deltaValue27 = 181, deltaValue28 = 182, deltaValue29 = 183,
                deltaValue30 = 184, deltaValue31 = 185, deltaValue32 = 186, deltaValue33 = 187,
                deltaValue34 = 188, deltaValue35 = 189, deltaValue36 = 190, deltaValue37 = 191,
                deltaValue38 = 192, deltaValue39 = 193, deltaValue40 = 194, deltaValue41 = 195,
                deltaValue42 = 196, deltaValue43 = 197, deltaValue44 = 198, deltaExtraValue2 = 199,
                deltaExtraValue3 = 200, deltaExtraValue4 = 201, deltaExtraValue5 = 202,
                deltaExtraValue6 = 203, deltaExtraValue7 = 204, deltaExtraValue8 = 205,
                deltaExtraValue9 = 206, deltaExtraValue10 = 207, deltaExtraValue11 = 208,
                deltaExtraValue12 = 209;

        public static final int epsilonValue310 = 210, epsilonValue45 = 211, epsilonValue52 = 212,
                epsilonValue62 = 213, epsilonValue7 = 214, epsilonValue8 = 215, epsilonValue9 = 216,
                epsilonValue10 = 217, epsilonValue11 = 218, epsilonValue12 = 219, epsilonValue13 = 220,
                epsilonValue14 = 221, epsilonValue15 = 222, epsilonValue16 = 223, epsilonValue17 = 224,
                epsilonValue18 = 225, epsilonValue19 = 226, epsilonValue20 = 227, epsilonValue21 = 228,
                epsilonValue22 = 229, epsilonValue23 = 230, epsilonValue24 = 231, epsilonValue25 = 232,
                epsilonValue26 = 233, epsilonValue27 = 234, epsilonValue28 = 235, epsilonValue29 = 236,
                epsilonValue30 = 237, epsilonValue31 = 238, epsilonValue32 = 239, epsilonValue33 = 240,
                epsilonValue34 = 241, epsilonValue35 = 242, epsilonValue36 = 243, epsilonValue37 = 244,
                epsilonValue38 = 245, epsilonValue39 = 246, epsilonValue40 = 247, epsilonValue41 = 248,
                epsilonValue42 = 249, epsilonValue43 = 250, epsilonValue44 = 251;

        public static final int setOneValue310 = 252, setOneValue45 = 253, setOneValue52 = 254,
                setOneValue62 = 255, setOneValue7 = 256, setOneValue8 = 257, setOneValue9 = 258,
                setOneValue10 = 259, setOneValue11 = 260, setOneValue12 = 261, setOneValue13 = 262,
                setOneValue14 = 263, setOneValue15 = 264, setOneValue16 = 265, setOneValue17 = 266,
                setOneValue18 = 267, setOneValue19 = 268, setOneValue20 = 269, setOneValue21 = 270,
                setOneValue22 = 271, setOneValue23 = 272, setOneValue24 = 273, setOneValue25 = 274,
                setOneValue26 = 275, setOneValue27 = 276, setOneValue28 = 277, setOneValue29 = 278,
                setOneValue30 = 279, setOneValue31 = 280, setOneValue32 = 281, setOneValue33 = 282,
                setOneValue34 = 283, setOneValue35 = 284, setOneValue36 = 285, setOneValue37 = 286,
                setOneValue38 = 287, setOneValue39 = 288, setOneValue40 = 289, setOneValue41 = 290,
                setOneValue42 = 291, setOneValue43 = 292, setOneValue44 = 293;

        public static final int setTwoValue310 = 294, setTwoValue45 = 295, setTwoValue52 = 296,
                setTwoValue62 = 297, setTwoValue7 = 298, setTwoValue8 = 299, setTwoValue9 = 300,
                setTwoValue10 = 301, setTwoValue11 = 302, setTwoValue12 = 303, setTwoValue13 = 304,
                setTwoValue14 = 305, setTwoValue15 = 306, setTwoValue16 = 307, setTwoValue17 = 308,
                setTwoValue18 = 309, setTwoValue19 = 310, setTwoValue20 = 311, setTwoValue21 = 312,
                setTwoValue22 = 313, setTwoValue23 = 314, setTwoValue24 = 315, setTwoValue25 = 316,
                setTwoValue26 = 317, setTwoValue27 = 318, setTwoValue28 = 319, setTwoValue29 = 320,
                setTwoValue30 = 321, setTwoValue31 = 322, setTwoValue32 = 323, setTwoValue33 = 324,
                setTwoValue34 = 325, setTwoValue35 = 326, setTwoValue36 = 327, setTwoValue37 = 328,
                setTwoValue38 = 329, setTwoValue39 = 330, setTwoValue40 = 331, setTwoValue41 = 332,
                setTwoValue42 = 333, setTwoValue43 = 334, setTwoValue44 = 335;

        public static final int setThreeValue310 = 336, setThreeValue45 = 337, setThreeValue52 = 338,
                setThreeValue62 = 339, setThreeValue7 = 340, setThreeValue8 = 341, setThreeValue9 = 342,
                setThreeValue10 = 343, setThreeValue11 = 344, setThreeValue12 = 345, setThreeValue13 = 346,
                setThreeValue14 = 347, setThreeValue15 = 348, setThreeValue16 = 349, setThreeValue17 = 350,
                setThreeValue18 = 351, setThreeValue19 = 352, setThreeValue20 = 353, setThreeValue21 = 354,
                setThreeValue22 = 355, setThreeValue23 = 356, setThreeValue24 = 357, setThreeValue25 = 358,
                setThreeValue26 = 359, setThreeValue27 = 360, setThreeValue28 = 361, setThreeValue29 = 362,
                setThreeValue30 = 363, setThreeValue31 = 364, setThreeValue32 = 365, setThreeValue33 = 366,
                setThreeValue34 = 367, setThreeValue35 = 368, setThreeValue36 = 369, setThreeValue37 = 370,
                setThreeValue38 = 371, setThreeValue39 = 372, setThreeValue40 = 373, setThreeValue41 = 374,
                setThreeValue42 = 375, setThreeValue43 = 376, setThreeValue44 = 377, setThreeValue1 = 378,
                setThreeValue2 = 379, setThreeValue3 = 380, setThreeValue4 = 381, setThreeValue5 = 382,
                setThreeValue6 = 383, setThreeExtraValue2 = 384, setThreeExtraValue3 = 385,
                setThreeExtraValue4 = 386, setThreeExtraValue5 = 387, setThreeExtraValue6 = 388,
                setThreeExtraValue7 = 389, setThreeExtraValue8 = 390, setThreeExtraValue9 = 391,
                setThreeExtraValue10 = 392, setThreeExtraValue11 = 393, setThreeExtraValue12 = 394,
                setThreeDefaultValue1 = 395, setThreeDefaultValue2 = 396, setThreeDefaultExtraValue = 397;

        public static final int setFourValue310 = 398, setFourValue45 = 399, setFourValue52 = 400,
                setFourValue62 = 401, setFourValue7 = 402, setFourValue8 = 403, setFourValue9 = 404,
                setFourValue10 = 405, setFourValue11 = 406, setFourValue12 = 407, setFourValue13 = 408,
                setFourValue14 = 409, setFourValue15 = 410, setFourValue16 = 411, setFourValue17 = 412,
                setFourValue18 = 413, setFourValue19 = 414, setFourValue20 = 415, setFourValue21 = 416,
                setFourValue22 = 417, setFourValue23 = 418, setFourValue24 = 419, setFourValue25 = 420,
                setFourValue26 = 421, setFourValue27 = 422, setFourValue28 = 423, setFourValue29 = 424,
                setFourValue30 = 425, setFourValue31 = 426, setFourValue32 = 427, setFourValue33 = 428,
                setFourValue34 = 429, setFourValue35 = 430, setFourValue36 = 431, setFourValue37 = 432,
                setFourValue38 = 433, setFourValue39 = 434, setFourValue40 = 435, setFourValue41 = 436,
                setFourValue42 = 437, setFourValue43 = 438, setFourValue44 = 439;

        public static final int setFiveValue310 = 440, setFiveValue45 = 441, setFiveValue52 = 442,
                setFiveValue62 = 443, setFiveValue7 = 444, setFiveValue8 = 445, setFiveValue9 = 446,
                setFiveValue10 = 447, setFiveValue11 = 448, setFiveValue12 = 449, setFiveValue13 = 450,
                setFiveValue14 = 451, setFiveValue15 = 452, setFiveValue16 = 453, setFiveValue17 = 454,
                setFiveValue18 = 455, setFiveValue19 = 456, setFiveValue20 = 457, setFiveValue21 = 458,
                setFiveValue22 = 459, setFiveValue23 = 460, setFiveValue24 = 461, setFiveValue25 = 462,
                setFiveValue26 = 463, setFiveValue27 = 464, setFiveValue28 = 465, setFiveValue29 = 466,
                setFiveValue30 = 467, setFiveValue31 = 468, setFiveValue32 = 469, setFiveValue33 = 470,
                setFiveValue34 = 471, setFiveValue35 = 472, setFiveValue36 = 473, setFiveValue37 = 474,
                setFiveValue38 = 475, setFiveValue39 = 476, setFiveValue40 = 477, setFiveValue41 = 478,
                setFiveValue42 = 479, setFiveValue43 = 480, setFiveValue44 = 481;

        public static final int setSixValue310 = 482, setSixValue45 = 483, setSixValue52 = 484,
                setSixValue62 = 485, setSixValue7 = 486, setSixValue8 = 487, setSixValue9 = 488,
                setSixValue10 = 489, setSixValue11 = 490, setSixValue12 = 491, setSixValue13 = 492,
                setSixValue14 = 493, setSixValue15 = 494, setSixValue16 = 495, setSixValue17 = 496,
                setSixValue18 = 497, setSixValue19 = 498, setSixValue20 = 499, setSixValue21 = 500,
                setSixValue22 = 501, setSixValue23 = 502, setSixValue24 = 503, setSixValue25 = 504,
                setSixValue26 = 505, setSixValue27 = 506, setSixValue28 = 507, setSixValue29 = 508,
                setSixValue30 = 509, setSixValue31 = 510, setSixValue32 = 511, setSixValue33 = 512,
                setSixValue34 = 513, setSixValue35 = 514, setSixValue36 = 515, setSixValue37 = 516,
                setSixValue38 = 517, setSixValue39 = 518, setSixValue40 = 519, setSixValue41 = 520,
                setSixValue42 = 521, setSixValue43 = 522, setSixValue44 = 523;
    }
}
