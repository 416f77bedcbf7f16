/*
 * Three scroll modes, stored in ScrollSession next to its task; the ordinals run Default,
 * UserInput, PreventUserInput.
 */
package widgets;

public enum ScrollMode {
    Default,
    UserInput,
    PreventUserInput;
    ScrollMode() {
    }
}
