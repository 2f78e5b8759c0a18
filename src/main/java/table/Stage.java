/*
 * Fixed table of 30 stages, each with size, attack and defense values and a Gear made of Parts.
 * The constructor derives totalValue once from the gear by summing (part value + gear rate) × part
 * count over its parts, and toString shows only the id. The table is built when the class loads,
 * and stages[i] holds id i + 1.
 */
package table;

public final class Stage {
    public final int id;
    public final int width;
    public final int height;
    public final int attack;
    public final int defense;
    public final Gear gear;
    /**
     * Derived in the constructor. For example, stage 1 with Gear(5, Part(1,3)) gives (3 + 5) × 1 =
     * 8.
     */
    public final int totalValue;

    public Stage(final int id, final int width, final int height, final int attack, final int defense, final Gear gear) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.attack = attack;
        this.defense = defense;
        this.gear = gear;
        int v = 0;
        // gear must be non-null. The rate is added to each part's value before multiplying by its
        // count; for example, stage 15 gives (102 + 42) × 2 = 288.
        for (final Part p : gear.parts) {
            v += (p.value + gear.rate) * p.count;
        }
        this.totalValue = v;
    }

    @Override
    public final String toString() {
        return String.valueOf(id);
    }

    /**
     * Ids 1 to 24 have equal width and height and equal attack and defense; ids 25 to 30 have
     * different values in each pair.
     */
    public static final Stage[] stages = new Stage[]{
            new Stage( 1,10,10, 8, 8, new Gear(5, new Part(1,3))),
            new Stage( 2,12,12,10,10, new Gear(7, new Part(1,5))),
            new Stage( 3,14,14,12,12, new Gear(10, new Part(1,8))),
            new Stage( 4,16,16,14,14, new Gear(12, new Part(1,12))),
            new Stage( 5,18,18,16,16, new Gear(14, new Part(1,18))),
            new Stage( 6,20,20,18,18, new Gear(18, new Part(1,22))),
            new Stage( 7,22,22,20,20, new Gear(20, new Part(1,30))),
            new Stage( 8,24,24,22,22, new Gear(24, new Part(1,36))),
            new Stage( 9,26,26,24,24, new Gear(28, new Part(1,44))),
            new Stage(10,32,32,14,14, new Gear(36, new Part(1,62))),
            new Stage(11,36,36,16,16, new Gear(42, new Part(1,86))),
            new Stage(12,40,40,18,18, new Gear(48, new Part(1,114))),
            new Stage(13,44,44,20,20, new Gear(56, new Part(1,144))),
            new Stage(14,48,48,22,22, new Gear(68, new Part(1,174))),
            new Stage(15,52,52,24,24, new Gear(42, new Part(2,102))),
            new Stage(16,64,64,14,14, new Gear(56, new Part(2,140))),
            new Stage(17,72,72,16,16, new Gear(36, new Part(4, 92))),
            new Stage(18,80,80,18,18, new Gear(48, new Part(4,114))),
            new Stage(19,88,88,20,20, new Gear(56, new Part(4,144))),
            new Stage(20,96,96,22,22, new Gear(68, new Part(4,174))),
            new Stage(21,104,104,24,24, new Gear(56, new Part(6,136))),
            new Stage(22,120,120,18,18, new Gear(68, new Part(6,175))),
            new Stage(23,132,132,20,20, new Gear(62, new Part(8,163))),
            new Stage(24,144,144,22,22, new Gear(new Part(8,156), new Part(2,155))),

            new Stage(25, 8,18, 6,16, new Gear(7, new Part(1,5))),
            new Stage(26, 8,32, 6,14, new Gear(11, new Part(1,10))),
            new Stage(27,12,26,10,24, new Gear(14, new Part(1,16))),
            new Stage(28,12,36,10,16, new Gear(18, new Part(1,22))),
            new Stage(29,16,36,14,16, new Gear(24, new Part(1,32))),
            new Stage(30,16,48,14,22, new Gear(28, new Part(1,49))),
    };

    public static final class Gear {

        public final int rate;
        public final Part[] parts;

        public Gear(final int rate, final Part part1) {
            this.rate = rate;
            this.parts = new Part[] { part1 };
        }

        /**
         * The two-part form fixes the rate at 62. Stage 24 gets (156 + 62) × 8 + (155 + 62) × 2 =
         * 1744 + 434 = 2178.
         */
        public Gear(final Part part1, final Part part2) {
            this.rate = 62;
            this.parts = new Part[] { part1, part2 };
        }
    }

    public static final class Part {

        public final int count;
        public final int value;

        /**
         * The arguments are count first, then value, so Part(1,5) is one part of value 5.
         */
        public Part(final int count, final int value) {
            this.count = count;
            this.value = value;
        }
    }

}
