// Stand-in for Minecraft: the game's sound events, one static field each (a few of the real ones).
package net.minecraft;

public class class_3417 {
    public static final class_3414
            field_14600 = of("entity.experience_orb.pickup"),
            field_14601 = of("block.note_block.bell"),
            field_14602 = of("entity.player.levelup"),
            field_14603 = of("block.note_block.pling"),
            field_14604 = of("ui.button.click"),
            field_14605 = of("block.note_block.harp"),
            field_14606 = of("entity.villager.yes"),
            field_14607 = of("block.note_block.bass"),
            field_14608 = of("entity.arrow.hit_player"),
            field_14609 = of("block.note_block.chime"),
            field_14610 = of("entity.cat.ambient"),
            field_14611 = of("block.note_block.flute"),
            field_14612 = of("entity.wolf.ambient"),
            field_14613 = of("block.note_block.xylophone"),
            field_14614 = of("block.bell.use"),
            field_14615 = of("entity.villager.no"),
            field_14616 = of("block.anvil.land"),
            field_14617 = of("entity.chicken.egg"),
            field_14618 = of("item.totem.use"),
            field_14619 = of("entity.generic.explode"),
            field_14620 = of("block.amethyst_block.chime"),
            field_14621 = of("entity.ender_dragon.growl"),
            field_14622 = of("block.chest.open"),
            field_14623 = of("entity.lightning_bolt.thunder"),
            field_14624 = of("entity.item.pickup");

    /**
     * Only wraps an identifier; Minecraft's SoundEvents also registers each event in the sound
     * registry.
     */
    private static class_3414 of(String path) {
        return new class_3414(new class_2960(path));
    }
}
