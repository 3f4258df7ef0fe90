/*
 * Holds, as public static strings, the keys that other classes pass to LanguageHelper.get to fetch
 * a message from the loaded language file. Each value must match a key of that YAML file exactly,
 * case included; otherwise the lookup yields 'Undefined string' instead of a message. None of
 * these keys contains a dot, so each one names a top-level entry of the file.
 */
package net.lannelia.language;

public class LanguageIds {

    /**
     * TITLE and TITLEERROR are used as prefixes: callers join their text in front of another
     * message, as CitizensListener does for its success and error replies.
     */
    public static String TITLE = "title-name";
    public static String TITLEERROR = "title-error";
    /**
     * Key text and constant name differ in places, here a plural 'no-permissions'; a language file
     * must use the key as written in the value, not the constant name.
     */
    public static String NOPERMISSION = "no-permissions";
    public static String NOMAPS = "no-maps";
    public static String ARENAENDING = "arena-ending";
    public static String ARENAWRONGNAME = "wrong-arena-name";
    public static String INFOSTATUS = "info-status";
    public static String INFOPLAYERS = "info-players";
    public static String INFOMORE = "info-more";
    public static String INFOSPAWNPOINT = "info-spawnpoint";
    public static String INFOWALKSPEED = "info-walkspeed";
    public static String INFOCHECKPOINTS = "info-checkpoints";
    public static String INFOBLOCKS = "info-blocks";
    public static String ARENASLIST = "arenas-list";
    public static String NOARENASLIST = "noarenas-list";
    public static String DELETEERROR = "delete-error";
    public static String DELETEARENA = "delete-arena";
    public static String LEAVE = "leave";
    public static String LEAVEERROR = "leave-error";
    public static String SAVEDARENASTOFILE = "saved-arenas-to-file";
    public static String CREATEARENAERROR = "create-arena-error";
    public static String CREATEARENA = "create-arena";
    /**
     * The three back errors are separate entries; CitizensListener sends back-error3 when a player
     * clicks a back or leave NPC while in no arena and BungeeCord is off.
     */
    public static String BACKERROR1 = "back-error1";
    public static String BACKERROR2 = "back-error2";
    public static String BACKERROR3 = "back-error3";
    public static String ARENAMEERROR1 = "arena-me-error1";
    public static String ARENAMEERROR2 = "arena-me-error2";
    /**
     * This constant has no trailing 1 in its name, yet its key ends in 'error1'; CLEARPOINTERROR1
     * below likewise maps to an 'arena-clearpoint' key, so language files are best searched by
     * value.
     */
    public static String ARENASETSPAWNERROR = "arena-setspawn-error1";
    public static String ARENASETSPAWNCHANGED1 = "arena-setspawn-changed1";
    public static String ARENASETSPAWN1 = "arena-setspawn1";
    public static String ARENASETCHECKPOINTERROR1 = "arena-setcheckpoint-error1";
    public static String ARENASETCHECKPOINT1 = "arena-setcheckpoint1";
    public static String ARENASETCHECKPOINTERROR = "arena-setcheckpoint-error";
    public static String CLEARPOINTERROR1 = "arena-clearpoint-error1";
    public static String ARENACLEARPOINT = "arena-clearpoint";
    public static String ARENASETBLOCK = "arena-setblock";
    public static String ARENASETBLOCKERROR = "arena-setblock-error";
    public static String ARENAADDBLOCK = "arena-addblock";
    public static String ARENAADDBLOCKERROR = "arena-addblock-error";
    public static String ARENASETSPEEDERROR1 = "arena-setspeed-error1";
    public static String ARENASETSPEEDERROR2 = "arena-setspeed-error2";
    public static String ARENASETSPEED = "arena-setspeed";
    public static String ARENATOGGLEERROR1 = "arena-toggle-error1";
    public static String ARENATOGGLEERROR2 = "arena-toggle-error2";
    public static String ARENATOGGLEERROR3 = "arena-toggle-error3";
    public static String ARENATOGGLE = "arena-toggle";
    public static String ARENASTART = "arena-start";
    /**
     * Each part of the start countdown, including its map, addon and color texts, is a separate
     * top-level entry that is looked up on its own.
     */
    public static String ARENASTARTTIMER1 = "arena-start-timer1";
    public static String ARENASTARTTIMER2 = "arena-start-timer2";
    public static String ARENASTARTTIMER3 = "arena-start-timer3";
    public static String ARENASTARTTIMERMAP = "arena-start-timer-map";
    public static String ARENASTARTTIMERADDON = "arena-start-timer-addon";
    public static String ARENASTARTTIMERCOLOR = "arena-start-timer-color";
    public static String ARENASTARTTIMERCOLOR2 = "arena-start-timer-color2";
    public static String ARENAINSTANTSTART = "arena-instant-start";
    public static String ARENASTOP = "arena-stop";
    public static String ARENASETJUMPERROR1 = "arena-setjump-error1";
    public static String ARENASETJUMPERROR3 = "arena-setjump-error3";
    public static String ARENASETJUMP = "arena-setjump";
    public static String ARENASPAWN = "arena-spawn";
    public static String ARENASPAWNERROR = "arena-spawn-error";
    public static String ARENAJOINERROR1 = "arena-join-error1";
    public static String ARENAJOINERROR2 = "arena-join-error2";
    public static String ARENAJOINERROR3 = "arena-join-error3";
    public static String ARENAJOIN = "arena-join";
    public static String ARENAPLAYERWIN1 = "arena-player-win1";
    public static String ARENARECORD = "arena-record";
    public static String ARENARECORDCOLOR = "arena-record-color";
    public static String ARENARECORDFAIL = "arena-record-fail";
    public static String ARENA2PLACE = "arena-2-place";
    public static String ARENA3PLACE = "arena-3-place";
    public static String ARENARESULTS1 = "arena-results1";
    public static String ARENARESULTS2 = "arena-results2";
    public static String ARENARESULTS3 = "arena-results3";
    public static String ARENARESULTS4 = "arena-results4";
    public static String ARENARESULTS5 = "arena-results5";
    public static String ARENARESULTS6 = "arena-results6";
    public static String ARENARECORDTABLE = "arena-record-table";
    public static String ARENARECORDTABLEPLACE = "arena-record-table-place";
    public static String ARENARECORDTABLE1 = "arena-record-table1";
    public static String ARENARECORDTABLE2 = "arena-record-table2";
    public static String ARENACHECKPOINT = "arena-checkpoint";
    public static String ARENAQUICKERALERT = "arena-quicker-alert";
    public static String ARENAQUICKERALERTTITLE = "arena-quicker-alert-title";
    public static String ARENALERT1 = "arena-alert1";
    public static String ARENALERT2 = "arena-alert2";
    /**
     * Help lines are numbered help1 to help24, one key per line; a language file that lacks one of
     * these entries shows 'Undefined string' in its place.
     */
    public static String HELP1 = "help1";
    public static String HELP2 = "help2";
    public static String HELP3 = "help3";
    public static String HELP4 = "help4";
    public static String HELP5 = "help5";
    public static String HELP6 = "help6";
    public static String HELP7 = "help7";
    public static String HELP8 = "help8";
    public static String HELP9 = "help9";
    public static String HELP10 = "help10";
    public static String HELP11 = "help11";
    public static String HELP12 = "help12";
    public static String HELP13 = "help13";
    public static String HELP14 = "help14";
    public static String HELP15 = "help15";
    public static String HELP16 = "help16";
    public static String HELP17 = "help17";
    public static String HELP18 = "help18";
    public static String HELP19 = "help19";
    public static String HELP20 = "help20";
    public static String HELP21 = "help21";
    public static String HELP22 = "help22";
    public static String HELP23 = "help23";
    public static String HELP24 = "help24";
    public static String PERMISSIONERROR = "permission-error";
    public static String MONEY1 = "money1";
    /**
     * The alert keys run from alert4 to alert21 and are distinct from ARENALERT1 and ARENALERT2
     * above, whose keys start with 'arena-'.
     */
    public static String ALERT4 = "alert4";
    public static String ALERT5 = "alert5";
    public static String ALERT6 = "alert6";
    public static String ALERT7 = "alert7";
    public static String ALERT8 = "alert8";
    public static String ALERT9 = "alert9";
    public static String ALERT10 = "alert10";
    public static String ALERT11 = "alert11";
    public static String ALERT12 = "alert12";
    public static String ALERT13 = "alert13";
    public static String ALERT14 = "alert14";
    public static String ALERT15 = "alert15";
    public static String ALERT16 = "alert16";
    public static String ALERT17 = "alert17";
    public static String ALERT18 = "alert18";
    public static String ALERT19 = "alert19";
    public static String ALERT20 = "alert20";
    public static String ALERT21 = "alert21";
    public static String GAMEEND = "game-end";
    public static String GAMEERROR = "game-error";
    public static String GAMEEXP1 = "game-exp1";
    /**
     * COINS1 maps to 'game-coins1', while COIN1 to COIN3 map to 'coins1' to 'coins3'; the similar
     * names point at different entries.
     */
    public static String COINS1 = "game-coins1";
    /**
     * LEAVE1 reads 'game-leave', not the 'leave' entry of LEAVE; CitizensListener replaces
     * '%arena' in this text with the arena's name, so a text without that token shows no name.
     */
    public static String LEAVE1 = "game-leave";
    public static String GAMESTARTEDRUN = "game-started-run";
    public static String COIN1 = "coins1";
    public static String COIN2 = "coins2";
    public static String COIN3 = "coins3";
    public static String MULTIPLIER1 = "multiplier-1";
    public static String MULTIPLIER2 = "multiplier-2";
    public static String MULTIPLIER3 = "multiplier-3";
    public static String MULTIPLIER4 = "multiplier-4";
    public static String MULTIPLIER5 = "multiplier-5";
    public static String MULTIPLIER6 = "multiplier-6";
    /**
     * These two keys mix upper and lower case; YAML keys are matched case-sensitively, so the file
     * must spell them 'EXP-Permission' and 'COIN-Permission'.
     */
    public static String EXPPERMISSION = "EXP-Permission";
    public static String COINPERMISSION = "COIN-Permission";
    public static String PARTICLE1 = "particle1";
    public static String PARTICLE2 = "particle2";
    public static String PARTICLE3 = "particle3";
    public static String SETPARTICLES = "arena-setparticles";
    public static String SETPARTICLESERROR1 = "arena-setparticles-error1";
    public static String ARENARESULTTITLE = "arena-result-title";
    public static String ARENARESULTSUBTITLE = "arena-result-subtitle";
    /**
     * The keys are spelled 'secoundoption' here; an entry spelled any other way in the file is
     * never found.
     */
    public static String ARENASEC1 = "secoundoption1";
    public static String ARENASEC2 = "secoundoption2";
    public static String ARENASEC3 = "secoundoption3";
    public static String LVLCOLOR = "lvlcolor";
    /**
     * These keys begin with a digit; the key text, not the constant name, decides which entry is
     * read.
     */
    public static String LVLCOLOR5 = "5lvlcolor";
    public static String LVLCOLOR25 = "25lvlcolor";
    public static String LVLCOLOR50 = "50lvlcolor";
    public static String SETLOBBY = "setlobby";
    public static String GAMEENDING = "gameending";
    public static String UNKNOWNCOMMAND = "unknowncommand";
    public static String INFOJUMPBOOST = "info-jumpboost";
    public static String SPAWNISNOTSET = "spawnisnotset";
    public static String ARENAFORCESTART = "arena-forcestart";
    public static String ADMINMODE = "adminmode";
    public static String ARENAJOINTITLE = "arenajointitle";
    public static String ARENAJOINSUBTITLE = "arenajoinsubtitle";
    /**
     * ARENACANNOTENABLED reads the 'arenaenabled' entry.
     */
    public static String ARENACANNOTENABLED = "arenaenabled";
}
