/*
 * Loads every sprite and tile texture when an Images object is built, then turns game state into
 * the texture to draw. GetImage picks a character sprite from the character's concrete class and
 * its state flags. getMapImage picks a tile from a map symbol, the map kind and the cell
 * coordinates. getNumber returns a small digit glyph, and getDimmed returns the shaded tile drawn
 * for a symbol. All four methods only read fields that were filled at construction, so one object
 * can serve every draw call once it exists. The static instance field is a slot for that shared
 * object, and nothing in this class assigns it.
 */
package com.jalnetor.game.gfx;

import com.badlogic.gdx.graphics.Texture;
import com.jalnetor.game.actions.FailAttackAction;
import com.jalnetor.game.actions.HeroDieAction;
import com.jalnetor.game.actions.WasHitAction;
import com.jalnetor.game.actions.WasKnockedbackAction;
import com.jalnetor.game.characters.Coin;
import com.jalnetor.game.characters.DarkElf;
import com.jalnetor.game.characters.DemonKnight;
import com.jalnetor.game.characters.Devigon;
import com.jalnetor.game.characters.Dragon;
import com.jalnetor.game.characters.Fiend;
import com.jalnetor.game.characters.Fireling;
import com.jalnetor.game.characters.Flower;
import com.jalnetor.game.characters.Ghast;
import com.jalnetor.game.characters.Goblin;
import com.jalnetor.game.characters.Guardian;
import com.jalnetor.game.characters.Jack;
import com.jalnetor.game.characters.Lich;
import com.jalnetor.game.characters.LifePotion;
import com.jalnetor.game.characters.ManaPotion;
import com.jalnetor.game.characters.Mummy;
import com.jalnetor.game.characters.Necromancer;
import com.jalnetor.game.characters.Ninja;
import com.jalnetor.game.characters.OldMage;
import com.jalnetor.game.characters.Plant;
import com.jalnetor.game.characters.Scroll;
import com.jalnetor.game.characters.Shrine;
import com.jalnetor.game.characters.Skeleton;
import com.jalnetor.game.characters.Squid;
import com.jalnetor.game.characters.Wizard;
import com.jalnetor.game.characters.Zombie;
import com.jalnetor.game.maps.MapKind;

/**
 * A libGDX Texture uploads its image to the GPU when it is constructed, so an Images object can
 * only be created on the thread that holds a live OpenGL context, after the libGDX application has
 * started. Every texture is loaded eagerly in the field initializers, so construction does all the
 * file reading at once.
 */
public class Images {
    /**
     * Static slot for a shared Images object. Nothing in this class writes it, so callers that
     * read it get null until some other code stores a constructed object there.
     */
    public static Images instance;

    /**
     * Each path is resolved by the libGDX Texture(String) constructor as an internal asset file. A
     * missing or unreadable file makes construction of the whole Images object throw. Fields
     * default to the 16x16 sprite folder.
     */
    public Texture wall = new Texture("16x16/wall.png");
    public Texture floor = new Texture("16x16/dungeonfloor1.png");
    public Texture goblin = new Texture("16x16/goblin.png");
    public Texture goblinDieing = new Texture("16x16/goblindies.png");
    Texture goblinHitting = new Texture("16x16/goblinattack.png");
    public Texture wizard = new Texture("16x16/hero.png");
    public Texture wizardattack = new Texture("16x16/heroattack.png");
    /**
     * buttonFireball and fireball read the same image file but are two separate Texture objects,
     * so each holds its own GPU copy.
     */
    public Texture buttonFireball = new Texture("16x16/fire.png");
    public Texture fireball = new Texture("16x16/fire.png");
    public Texture lifepotion = new Texture("16x16/lifepotion.png");
    public Texture manapotion = new Texture("16x16/manapotion.png");
    public Texture black = new Texture("16x16/black.png");
    public Texture fullblack = new Texture("16x16/fullblack.png");
    public Texture portal = new Texture("16x16/portal.png");
    public Texture button = new Texture("16x16/button.png");
    public Texture buttonSelected = new Texture("16x16/buttonselected.png");
    public Texture skeleton = new Texture("16x16/skeleton.png");
    private Texture skeletonattack = new Texture("16x16/skeletonattack.png");
    private Texture skeletondies = new Texture("16x16/skeletondies.png");
    public Texture btnup = new Texture("16x16/btnup.png");
    public Texture btndown = new Texture("16x16/btndown.png");
    public Texture btnright = new Texture("16x16/btnright.png");
    public Texture btnleft = new Texture("16x16/btnleft.png");
    public Texture coin = new Texture("16x16/coin.png");
    private Texture fiend = new Texture("16x16/fiend.png");
    private Texture fiendattack = new Texture("16x16/fiendattack.png");
    private Texture fienddies = new Texture("16x16/fienddies.png");
    public Texture gold = new Texture("16x16/gold.png");
    public Texture life = new Texture("16x16/life.png");
    public Texture mana = new Texture("16x16/mana.png");
    public Texture lightning = new Texture("16x16/lightning.png");
    public Texture lightning2 = new Texture("16x16/lightning2.png");
    public Texture forestfloor = new Texture("16x16/grass.png");
    public Texture tree = new Texture("16x16/tree.png");
    public Texture rock = new Texture("16x16/rock.png");
    public Texture targetable1 = new Texture("16x16/targetable1.png");
    public Texture targetable2 = new Texture("16x16/targetable2.png");
    public Texture herowalks = new Texture("16x16/herow2.png");
    private Texture goblinwalks = new Texture("16x16/goblinwalks.png");
    public Texture flame1 = new Texture("16x16/flame1.png");
    public Texture flame2 = new Texture("16x16/flame2.png");
    public Texture borderleft = new Texture("16x16/borderleft.png");
    public Texture bordertop = new Texture("16x16/bordertop.png");
    public Texture bordercorner = new Texture("16x16/bordercorner.png");
    public Texture innersight =  new Texture("16x16/innersight.png");
    public Texture necromancer =  new Texture("16x16/necromancer.png");
    public Texture necromancerattack =  new Texture("16x16/necromancerattack.png");
    private Texture necromancerdies =  new Texture("16x16/necromancerdies.png");
    private Texture skeletonwalks =  new Texture("16x16/skeletonwalks.png");
    private Texture fiendwalks =  new Texture("16x16/fiendwalks.png");
    public Texture orb1 =  new Texture("16x16/orb1.png");
    public Texture orb2 =  new Texture("16x16/orb2.png");
    private Texture herowashit =  new Texture("16x16/herowashit.png");
    private Texture herodies =  new Texture("16x16/herodies.png");
    public Texture heromiss =  new Texture("16x16/heromiss.png");
    public Texture necromancerwalks =  new Texture("16x16/necromancerwalks.png");
    public Texture dungeonwall =  new Texture("16x16/dw1.png");
    public Texture dungeonwall2 =  new Texture("16x16/dw2.png");
    public Texture wallwtorch  =  new Texture("16x16/dwtorch.png");
    public Texture wallwchains  =  new Texture("16x16/wallwchains.png");
    private Texture wallwgate  =  new Texture("16x16/dwgate.png");
    private Texture floorwblood  =  new Texture("16x16/floorwblood.png");
    private Texture floorwskull  =  new Texture("16x16/floorwskull.png");
    public Texture scroll = new Texture("16x16/scroll.png");
    private Texture guardian = new Texture("16x16/guardian.png");
    private Texture guardiandies = new Texture("16x16/guardiandies.png");
    private Texture guardianattack = new Texture("16x16/guardianattack.png");
    private Texture guardianwalks = new Texture("16x16/guardianw2.png");
    private Texture guardianstunned = new Texture("16x16/guardianstunned.png");
    private Texture ghast = new Texture("16x16/ghast.png");
    private Texture ghastdies = new Texture("16x16/ghastdies.png");
    private Texture ghastattack = new Texture("16x16/ghastattack.png");
    private Texture ghastwalks = new Texture("16x16/ghastwalks.png");
    public Texture cross = new Texture("16x16/cross.png");
    public Texture vine = new Texture("16x16/vine.png");
    private Texture deadtree = new Texture("16x16/deadtree.png");
    private Texture bushes = new Texture("16x16/bushes.png");
    public Texture plant = new Texture("16x16/plant.png");
    public Texture plantwalks = new Texture("16x16/plantwalks.png");
    public Texture plantdies = new Texture("16x16/plantdies.png");
    private Texture plantattack = new Texture("16x16/plantattack.png");
    private Texture plantbud1 = new Texture("16x16/plantbud1.png");
    private Texture plantbud2 = new Texture("16x16/plantbud2.png");
    private Texture plantbud3 = new Texture("16x16/plantbud3.png");
    private Texture ninja = new Texture("16x16/ninja.png");
    private Texture ninjawalks = new Texture("16x16/ninjawalks.png");
    private Texture ninjadies = new Texture("16x16/ninjadies.png");
    private Texture ninjaattack = new Texture("16x16/ninjaattack.png");
    public Texture lifesteal = new Texture("16x16/lifesteal.png");
    public Texture lifesteal1 = new Texture("16x16/lifesteal1.png");
    public Texture lifesteal2 = new Texture("16x16/lifesteal2.png");
    public Texture bloodmana = new Texture("16x16/bloodmana.png");
    public Texture sunray = new Texture("16x16/sunray.png");
    public Texture sunrayhoriz = new Texture("16x16/sunraybeam.png");
    public Texture sunrayverical = new Texture("16x16/sunraybeam2.png");
    public Texture wind = new Texture("16x16/wind.png");
    public Texture shuriken1 = new Texture("16x16/shuriken1.png");
    public Texture shuriken2 = new Texture("16x16/shuriken2.png");
    public Texture forest = new Texture("16x16/forest.png");
    public Texture disable = new Texture("16x16/disable.png");
    public Texture expotion = new Texture("16x16/expotion.png");
    public Texture icewallicon = new Texture("16x16/icewallicon.png");
    public Texture icewall = new Texture("16x16/icewall.png");
    public Texture icewallbreaks = new Texture("16x16/icewallbreaks.png");
    private Texture flower = new Texture("16x16/flower.png");
    private Texture flowerattack = new Texture("16x16/flowerattack.png");
    private Texture flowerdies = new Texture("16x16/flowerdies.png");
    public Texture fireball1 = new Texture("16x16/fireball1.png");
    public Texture fireball2 = new Texture("16x16/fireball2.png");
    private Texture road = new Texture("16x16/road.png");
    private Texture grasswflower = new Texture("16x16/grasswflower.png");
    private Texture grasswgrass = new Texture("16x16/grasswgrass.png");
    private Texture grasswrock = new Texture("16x16/grasswrock.png");
    public Texture witch = new Texture("16x16/witch.png");
    public Texture witchcasts = new Texture("16x16/witchcasts.png");
    private Texture zombie = new Texture("16x16/zombie.png");
    private Texture zombiewalks = new Texture("16x16/zombiewalks.png");
    private Texture zombieattack = new Texture("16x16/zombieattack.png");
    private Texture zombiedies = new Texture("16x16/zombiedies.png");
    public Texture lich = new Texture("16x16/lich.png");
    private Texture lichmoves = new Texture("16x16/lichmoves.png");
    public Texture lichattack = new Texture("16x16/lichcasts.png");
    private Texture lichdies = new Texture("16x16/lichdies.png");
    private Texture buddies = new Texture("16x16/buddies.png");
    public Texture devigon = new Texture("16x16/devigon.png");
    private Texture tombstone = new Texture("16x16/tombstone.png");
    private Texture jack = new Texture("16x16/jack.png");
    private Texture jackwalks = new Texture("16x16/jackwalks.png");
    public Texture walloffire = new Texture("16x16/walloffire.png");
    private Texture squid = new Texture("16x16/squid.png");
    private Texture squidmoves = new Texture("16x16/squidmoves.png");
    private Texture squidattack = new Texture("16x16/squidattack.png");
    private Texture squiddies = new Texture("16x16/squiddies.png");
    public Texture mummy = new Texture("16x16/mummy.png");
    private Texture mummymoves = new Texture("16x16/mummywalks.png");
    private Texture mummyattack = new Texture("16x16/mummyattack.png");
    private Texture mummydies = new Texture("16x16/mummydies.png");
    private Texture dragon = new Texture("16x16/dragon.png");
    private Texture dragonmoves = new Texture("16x16/dragonmoves.png");
    private Texture dragondies = new Texture("16x16/dragondies.png");
    public Texture spikedfloor = new Texture("16x16/spikedfloor.png");
    private Texture demonknight = new Texture("16x16/demonknight.png");
    private Texture demonkwalks = new Texture("16x16/demonkwalks.png");
    private Texture demonkattack = new Texture("16x16/demonkattack.png");
    private Texture demonkdies = new Texture("16x16/demonkdies.png");
    public Texture btnMenu = new Texture("16x16/btnMenu.png");
    public Texture dungeonfloor2 = new Texture("16x16/dungeonfloor2.png");
    public Texture sign = new Texture("16x16/sign.png");
    public Texture aura = new Texture("16x16/aura.png");
    public Texture signdmg = new Texture("16x16/signdmg1.png");
    public Texture confuse = new Texture("16x16/confuse.png");
    public Texture pillars = new Texture("16x16/pillars.png");
    public Texture oldMage = new Texture("16x16/wizard.png");
    public Texture oldMageCasts = new Texture("16x16/wizardcasts.png");
    public Texture sparkle1 = new Texture("16x16/sparkle1.png");
    public Texture sparkle2 = new Texture("16x16/sparkle2.png");
    public Texture gate = new Texture("16x16/gate.png");
    public Texture obliterate1 = new Texture("16x16/obliterate1.png");
    public Texture obliterate2 = new Texture("16x16/obliterate2.png");
    public Texture btnunknown = new Texture("16x16/buttonunknown.png");

    /**
     * Digit glyphs come from the 5x6 folder rather than the 16x16 one. Only one is public; the
     * rest are reached through getNumber.
     */
    public Texture one = new Texture("5x6/one.png");
    private Texture two = new Texture("5x6/two.png");
    private Texture three = new Texture("5x6/three.png");
    private Texture four = new Texture("5x6/four.png");
    private Texture five = new Texture("5x6/5.png");
    private Texture six = new Texture("5x6/6.png");
    private Texture seven = new Texture("5x6/7.png");
    private Texture eight = new Texture("5x6/8.png");
    private Texture nine = new Texture("5x6/9.png");

    private Texture fireling = new Texture("16x16/fireling.png");
    private Texture firelingdies = new Texture("16x16/firelingdies.png");

    public Texture cryptfloor = new Texture("16x16/cryptfloor.png");
    private Texture cryptwall = new Texture("16x16/cryptwall3.png");
    public Texture cryptwallhoriz = new Texture("16x16/cryptwallhoriz.png");
    private Texture cryptpillars = new Texture("16x16/cryptpillars.png");

    private Texture darkelf = new Texture("16x16/darkelf.png");
    private Texture darkelfcasts = new Texture("16x16/darkelfcasts.png");
    private Texture darkelfdies = new Texture("16x16/darkelfdies.png");

    private Texture house1  = new Texture("16x16/house1.png");
    private Texture house2  = new Texture("16x16/house2.png");
    private Texture house3  = new Texture("16x16/house3.png");
    private Texture roof1  = new Texture("16x16/roof1.png");
    private Texture roof2  = new Texture("16x16/roof2.png");
    private Texture roof3  = new Texture("16x16/roof3.png");
    private Texture roof4  = new Texture("16x16/roof4.png");
    public Texture street = new Texture("16x16/street10.png");
    public Texture street2 = new Texture("16x16/street11.png");
    public Texture street3 = new Texture("16x16/street12.png");
    public Texture street4 = new Texture("16x16/street13.png");
    public Texture street5 = new Texture("16x16/street14.png");
    private Texture citywall = new Texture("16x16/citywall1.png");
    private Texture citywall2 = new Texture("16x16/citywall2.png");
    private Texture citywallhoriz = new Texture("16x16/citywallhoriz.png");
    public Texture spark1 = new Texture("16x16/spark1.png");
    public Texture spark2 = new Texture("16x16/spark2.png");
    private Texture library = new Texture("16x16/library.png");

    public Texture evilfloor = new Texture("16x16/evilfloor.png");
    public Texture evilwall1 = new Texture("16x16/evilwall1.png");
    public Texture evilwall2 = new Texture("16x16/evilwall2.png");
    private Texture evilwall3 = new Texture("16x16/evilwall3.png");
    private Texture evilwalltorch = new Texture("16x16/evilwalltorch.png");
    private Texture evilwallsnake = new Texture("16x16/evilwallsnake.png");
    public Texture evilpillars = new Texture("16x16/evilpillars.png");
    public Texture evilstatue = new Texture("16x16/evilstatue.png");
    private Texture evilspikes = new Texture("16x16/evilspikes.png");
    public Texture woodspikes = new Texture("16x16/woodspikes.png");
    private Texture pentagram = new Texture("16x16/pentagram.png");
    public Texture confused = new Texture("16x16/confused.png");
    public Texture shrine = new Texture("16x16/altar.png");
    public Texture fail = new Texture("16x16/fail.png");
    public Texture plusone = new Texture("16x16/plusone.png");
    public Texture timeshift = new Texture("16x16/timeshift.png");
    public Texture repulsion = new Texture("16x16/repulsion.png");
    private Texture lifepotionbreaks = new Texture("16x16/lifepotionbreak.png");
    private Texture manapotionbreaks = new Texture("16x16/manapotionbreak.png");
    public Texture me = new Texture("16x16/me.png");
    private Texture lavafloor = new Texture("16x16/lavafloor.png");
    private Texture lavawall = new Texture("16x16/lavawall.png");
    public Texture gem = new Texture("16x16/gem.png");
    public Texture devigoncasts = new Texture("16x16/devigoncasts.png");

    public Texture dimmed = new Texture("16x16/dimmed.png");
    public Texture dimmedwall = new Texture("16x16/dimmedwall.png");
    private Texture dimmedcitywall = new Texture("16x16/dimmedcitywall.png");
    private Texture dimmedgrass = new Texture("16x16/dimmedgrass.png");
    private Texture dimmedrock = new Texture("16x16/dimmedrock.png");
    private Texture dimmedspikes = new Texture("16x16/dimmedspikes.png");
    private Texture dimmedtree = new Texture("16x16/dimmedtree.png");
    private Texture dimmedwithrock = new Texture("16x16/dimmedwithrock.png");

    /**
     * Field initializers run in the order they are written, so these arrays must stay below the
     * textures they list. If they were moved above those fields, the arrays would capture null
     * entries. The street array holds street2 to street5 and is indexed by getMapImage for City
     * floors.
     */
    private Texture [] streets = new Texture [] {street2, street3, street4, street5};
    /**
     * Holds a single element, so any index computed modulo its length is always 0 and Temple
     * floors always use evilfloor.
     */
    private Texture [] templefloors = new Texture [] {evilfloor};

    /**
     * Tests the concrete class with a chain of instanceof checks in a fixed order, and the first
     * match wins. If one listed class extends another, the one tested earlier decides the sprite.
     * Within most branches the priority is dying, then hitting or casting, then walking, then the
     * idle sprite. For example, a Skeleton that is both dying and hitting shows skeletondies. Any
     * class not listed falls through to the cross texture.
     */
    public Texture GetImage(com.jalnetor.game.characters.Character character){
        Texture toReturn;

        if(character instanceof Wizard) {
            // For the wizard, casting or hitting outranks every other state, and walking outranks
            // the hit, death and miss checks below. A wizard that is walking while its current
            // action is a death action therefore shows the walking sprite.
            if (character.isCasting() || character.isHitting()) {

                toReturn = wizardattack;

            } else if (character.isWalking()) {

                toReturn = herowalks;

            }else if((character.currentAction instanceof WasHitAction || character.currentAction instanceof WasKnockedbackAction) && character.currentAction.isOngoing() ) {

                toReturn = herowashit;

            }else if(character.currentAction instanceof HeroDieAction ) {

                toReturn = herodies;

            }else if(character.currentAction instanceof FailAttackAction && character.currentAction.isOngoing()) {

                toReturn = heromiss;

            } else {
                toReturn = wizard;
            }

        } else if(character instanceof Goblin) {
            // The cast to Goblin reads the same flags that the base character exposes. The order
            // is dying, then hitting, then walking, then idle.
            Goblin g = (Goblin) character;
            if (g.getIsDieing()){
                toReturn = goblinDieing;
            }else if (g.isHitting()){
                toReturn = goblinHitting;
            } else if (character.isWalking()){
                toReturn = goblinwalks;
            } else toReturn = goblin;

        } else if(character instanceof LifePotion) {
            // Potions have no walking or attack sprite. A potion that is dying is drawn as its
            // breaking image, and otherwise as the intact bottle.
            toReturn = character.getIsDieing() ? lifepotionbreaks : lifepotion;
        } else if(character instanceof ManaPotion) {
            toReturn = character.getIsDieing() ? manapotionbreaks : manapotion;
        } else if(character instanceof Skeleton) {
            if (character.getIsDieing()){
                toReturn = skeletondies;
            } else if (character.isHitting()) {
                toReturn = skeletonattack;
            } else if (character.isWalking()){
                toReturn = skeletonwalks;
            }
            else {
                toReturn = skeleton;
            }
        } else if(character instanceof Guardian) {
            if (character.getIsDieing()){
                toReturn = guardiandies;
            } else if (character.isHitting()) {
                toReturn = guardianattack;
            } else if (character.isWalking()){
                toReturn = guardianwalks;
            }
            else {
                // Stun is checked only when the guardian is not dying, hitting or walking. A
                // stunned guardian that is moving therefore still shows the walking sprite.
                toReturn = ((Guardian) character).isStunned() ? guardianstunned : guardian;
            }
        } else if(character instanceof Ghast) {
            if (character.getIsDieing()){
                toReturn = ghastdies;
            } else if (character.isHitting()) {
                toReturn = ghastattack;
            } else if (character.isWalking()){
                toReturn = ghastwalks;
            }
            else {
                toReturn = ghast;
            }
        } else if (character instanceof Coin)
        {
            toReturn = coin;
        } else if(character instanceof Fiend) {
            // The nested ternaries are evaluated from left to right, which gives the same priority
            // as the if chains above: dying, then hitting, then walking, then idle.
            toReturn = character.getIsDieing() ? fienddies : character.isHitting() ? fiendattack : character.isWalking() ? fiendwalks : fiend;
        } else if(character instanceof Plant) {
            Plant p = (Plant) character;
            // The plant sprite depends on budstate. When dying, a budstate of 2 or less (for
            // example 1, or even -1) gives buddies, and 3 or more gives plantdies. When idle, 0, 1
            // and 2 give plantbud1, plantbud2 and plantbud3. Any other value, such as 3 or -1,
            // gives the grown plant. Example: an idle plant with budstate 1 shows plantbud2, and a
            // dying one with budstate 3 shows plantdies.
            toReturn = character.getIsDieing() ? p.budstate<=2 ? buddies : plantdies : character.isHitting() ? plantattack : character.isWalking() ? plantwalks : p.budstate==0 ? plantbud1 : p.budstate==1 ? plantbud2 : p.budstate==2 ? plantbud3 : plant;
        } else if(character instanceof Necromancer) {
            if (character.getIsDieing()){
                toReturn = necromancerdies;
            } else if (character.isCasting()) {
                // The necromancer's attack sprite is keyed on isCasting rather than isHitting. A
                // necromancer that is hitting but not casting falls through to the walking or idle
                // sprite.
                toReturn = necromancerattack;
            } else if (character.isWalking()){
                toReturn = necromancerwalks;
            }
            else {
                toReturn = necromancer;
            }
        } else if(character instanceof Ninja) {
            toReturn = character.getIsDieing() ? ninjadies : character.isHitting() ? ninjaattack : character.isWalking() ? ninjawalks : ninja;
        } else if(character instanceof Flower) {
            // Flowers have no walking sprite, so a walking flower that is neither dying nor
            // hitting is drawn with the idle flower texture.
            toReturn = character.getIsDieing() ? flowerdies : character.isHitting() ? flowerattack : flower;
        } else if(character instanceof Scroll) {
            toReturn = scroll;
        } else if(character instanceof Zombie) {
            toReturn = character.getIsDieing() ? zombiedies : character.isHitting() ? zombieattack : character.isWalking() ? zombiewalks : zombie;
        } else if(character instanceof Lich) {
            toReturn = character.getIsDieing() ? lichdies : character.isHitting() ? lichattack : character.isWalking() ? lichmoves : lich;
        } else if(character instanceof Jack) {
            // Jack has no attack or death sprite: hitting and walking both give jackwalks. A dying
            // Jack is drawn according to these two flags alone.
            toReturn = character.isHitting() ? jackwalks : character.isWalking() ? jackwalks : jack;
        } else if(character instanceof Squid) {
            toReturn = character.getIsDieing() ? squiddies : character.isHitting() ? squidattack : character.isWalking() ? squidmoves : squid;
        } else if(character instanceof Mummy) {
            toReturn = character.getIsDieing() ? mummydies : character.isHitting() ? mummyattack : character.isWalking() ? mummymoves : mummy;
        } else if(character instanceof Dragon) {
            // Dragons reuse dragonmoves for both hitting and walking. Only dying and idle have
            // sprites of their own.
            toReturn = character.getIsDieing() ? dragondies : character.isHitting() ? dragonmoves : character.isWalking() ? dragonmoves : dragon;
        } else if(character instanceof DemonKnight) {
            if (character.getIsDieing()){
                toReturn = demonkdies;
            } else if (character.isHitting()) {
                toReturn = demonkattack;
            } else if (character.isWalking()){
                toReturn = demonkwalks;
            }
            else {
                toReturn = demonknight;
            }
        } else if(character instanceof OldMage) {
            // The old mage has only two sprites. Hitting shows the casting image, and every other
            // state, dying included, shows the idle one.
            toReturn = character.isHitting() ? oldMageCasts : oldMage;
        } else if(character instanceof Fireling) {
            toReturn =  character.getIsDieing() ? firelingdies : fireling;
        } else if(character instanceof DarkElf) {
            // Here hitting is checked before dying, the reverse of most branches. A dark elf that
            // is both hitting and dying shows darkelfcasts, not darkelfdies.
            toReturn =  character.isHitting() ? darkelfcasts : character.getIsDieing() ? darkelfdies : darkelf;
        } else if(character instanceof Shrine) {
            toReturn =  shrine;
        } else if(character instanceof Devigon) {
            // Devigon switches sprite on isCasting only. Walking, hitting and dying all keep the
            // idle devigon texture.
            toReturn =  character.isCasting() ? devigoncasts: devigon;
        } else {
            // Fallback for any character class not matched above, so the method never returns null
            // for a non-null character.
            toReturn = cross;
        }

        return toReturn;
    }

    /**
     * Maps one map symbol to its tile texture. Most symbols map to a fixed texture. The map kind
     * changes the result only for '.', 'Y' and '^'. Cell coordinates matter only for '.' in some
     * kinds and for '8'. randomIndex is read only for City floors. Any symbol not listed gives the
     * black texture.
     */
    public Texture getMapImage(char mapSymbol, MapKind mapkind, int x, int y, int randomIndex){
        Texture toReturn;
        switch(mapSymbol) {
            case 'f': toReturn = forest; break; //forest
            case 'x': toReturn = wall; break; //wall
            case 'y': toReturn = wallwgate; break; //wallwgate
            case 'X': toReturn = dungeonwall; break;
            case 'w': toReturn = dungeonwall2; break;
            case 'z': toReturn = wallwchains; break;
            // Temple maps draw the evil torch wall, and every other kind, null included, draws the
            // dungeon torch wall.
            case 'Y': toReturn =  mapkind == MapKind.Temple ? evilwalltorch : wallwtorch; break; //wall with torch
            case 'q': toReturn = floor; break;
            // 'i' always gives the crypt floor whatever the map kind, while '.' gives it only on
            // Crypt maps.
            case 'i': toReturn = cryptfloor; break;
            case '.':
                // A Java switch on an enum throws NullPointerException when the value is null, so
                // a null map kind is fatal for the '.' symbol only. The other symbols compare
                // mapkind with == or ignore it.
                switch(mapkind){
                    case Crypt:
                        toReturn = cryptfloor;
                        break;
                    case Woods:
                    case Dungeon:
                    case Cemetary:
                        // Checkerboard of two floor tiles. For example, (2,4) sums to 6, which is
                        // even, so it gives dungeonfloor2, while (3,4) sums to 7 and gives floor. For a
                        // negative odd sum, Java's % yields -1, which still gives floor.
                        toReturn = (x + y) % 2 == 0 ? dungeonfloor2 : floor;
                        break;
                    case Temple:
                        // Index is (x+y) modulo 1, which is always 0, even for negative sums, so
                        // this always yields evilfloor.
                        toReturn = templefloors[(x+y) % templefloors.length];
                        break;
                    case City:
                        // Picks one of the four street tiles by randomIndex modulo 4. For example,
                        // 6 gives index 2, which is street4. randomIndex must be zero or more,
                        // because Java's remainder of a negative number is negative and would not
                        // be a valid array index.
                        toReturn = streets[randomIndex % streets.length];
                        break;
                    case Hell:
                        // Hell maps use a single lava floor tile with no variation by position.
                        toReturn = lavafloor;
                        break;

                    default:
                        // Any map kind not handled above draws the plain dungeon floor for '.'.
                        toReturn = floor; break; //floor
                }
                break;
            // Symbols from here on map to a fixed texture whatever the map kind or position.
            case '_': toReturn = floorwblood; break; //floorwblood
            case ':': toReturn = floorwskull; break; //floorwskull
            case 'O': toReturn = rock; break; //rock
            case 't': toReturn = tombstone; break; //grave
            case '*': toReturn = tree; break; //tree
            case 'D': toReturn = deadtree; break;  //deadtree
            case 'B': toReturn = bushes; break; //bushes
            case ';': toReturn = grasswrock; break; //grasswrock
            case '\'': toReturn = grasswgrass; break; //grasswgrass
            case '!': toReturn = grasswflower; break; //grasswflower
            case '+': toReturn = road; break; //road
            case 'W': toReturn = citywall; break; //citywall
            case 'E': toReturn = citywall2; break; //citywall 2
            case 'H': toReturn = citywallhoriz; break; //citywall horiz
            case 'T': toReturn = cryptwallhoriz; break; //cryptwall horiz
            case 'P': toReturn = cryptpillars; break; //cryptpillars
            case 'h': toReturn = house1; break; //house1
            case 'j': toReturn = house2; break; //house2
            case 'k': toReturn = house3; break; //house3
            case 'l': toReturn = library; break;
            case 'r': toReturn = roof1; break;
            case 's': toReturn = roof2; break;
            case '3': toReturn = roof3; break;
            case '4': toReturn = roof4; break;
            case ',': toReturn = forestfloor; break;
            case 'C': toReturn = cryptwall; break; //cryptwall
            case '0': toReturn = lavawall; break;
            case '5': toReturn = evilwall1; break;
            case '6': toReturn = evilpillars; break;
            case '7': toReturn = evilstatue; break;
            // Alternates by row. An even y gives evilwall2 and an odd y gives evilwall3. For
            // example, y=4 gives evilwall2, and y=-3 gives remainder -1, which is not 0, so it
            // gives evilwall3.
            case '8': toReturn = y % 2 == 0 ? evilwall2 : evilwall3; break;
            case '9': toReturn = evilwallsnake; break;
            case '\uFFFD': toReturn = pentagram; break;
            // Spikes depend on the map kind: Woods gives wooden spikes, Temple gives evil spikes,
            // and every other kind, null included, gives the plain spiked floor.
            case '^': toReturn = mapkind == MapKind.Woods ? woodspikes : mapkind == MapKind.Temple ? evilspikes : spikedfloor; break;
            // Unknown symbols, including a space, draw solid black instead of failing.
            default:  toReturn = black; break;
        }

        return toReturn;
    }


    /**
     * Returns the glyph for digits 1 to 9. Any other value, including 0, negative numbers and
     * numbers of two or more digits such as 12, returns the glyph for 1. Callers that need a
     * multi-digit number must split it into digits themselves.
     */
    public Texture getNumber(int number){
        switch(number){
            case 1: return one;
            case 2: return two;
            case 3: return three;
            case 4: return four;
            case 5: return five;
            case 6: return six;
            case 7: return seven;
            case 8: return eight;
            case 9: return nine;
            default: return one;
        }


    }

    /**
     * Returns the shaded texture drawn for a map symbol. Unlike getMapImage it takes no map kind
     * or position, so a symbol dims the same way on every map. Floor-like symbols share the
     * generic dimmed tile. Rock, tree, grass, grass with rock, spikes and the horizontal city wall
     * have their own dimmed images.
     */
    public Texture getDimmed(char s){

        // Every case returns directly, so grouped labels simply share one result and no break
        // statements are needed.
        switch (s){
            case 'i':
            case '.':
            case ',':
            case '!':
            case '_':
            case 'q':
            case '+':
               return dimmed;
            case '\uFFFD':
                return dimmed;
            case 'O':
                return dimmedrock;
            case ':':
                return dimmed;
            case '*':
                return dimmedtree;
            case 'H':
                return dimmedcitywall;
            case '\'':
                return dimmedgrass;
            case ';':
                return dimmedwithrock;
            case '^':
                return dimmedspikes;
        }


        // Any symbol not listed above, including every wall type other than the horizontal city
        // wall and any unknown char, gets the dimmed wall tile. For example, 'H' gives
        // dimmedcitywall but 'W' gives dimmedwall.
        return dimmedwall;
    }

}
